package common;

/**
 * Session facts of the common library: when this session started, and the id string an app
 * gives it.
 */
public final class SessionInfo {
  /**
   * Set when this class is first loaded.
   */
  static long sessionStart = System.currentTimeMillis();
  static String id;

  private SessionInfo() {
  }

  /** When this session started, in milliseconds. */
  public static long getSessionStart() {
    return sessionStart;
  }

  public static void setId(String value) {
    id = value;
  }
}
