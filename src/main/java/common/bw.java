package common;

/**
 * Session facts of the common library: when this session started, and the id string an app
 * gives it.
 */
public final class bw {
  static long sessionStart = System.currentTimeMillis();
  static String id;

  private bw() {
  }

  /** When this session started, in milliseconds. */
  public static long a() {
    return sessionStart;
  }

  public static void a(String value) {
    id = value;
  }
}
