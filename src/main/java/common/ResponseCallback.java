package common;

/**
 * Receives a server response, or null when there is none.
 */
public interface ResponseCallback {
  /**
   * Implementations must handle null as well as a real response.
   */
  void onResponse(Object response);
}
