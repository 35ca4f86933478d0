package common;

import android.util.Log;

/**
 * Logs errors that are handled but worth knowing about.
 */
public final class Logger {
  private Logger() {
  }

  public static void log(Throwable error, String message) {
    // Without a message, the error's own text, or "null", is logged.
    Log.w("SCM", message == null ? String.valueOf(error) : message, error);
  }
}
