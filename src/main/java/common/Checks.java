package common;

import android.util.Log;

/**
 * Condition checks: check logs a failed condition and returns it, checkState throws.
 */
public final class Checks {
  private Checks() {
  }

  /**
   * Returns the condition so callers can branch on it. It only logs and never throws.
   */
  public static boolean check(boolean condition, String message) {
    if (!condition) {
      Log.w("Checks", message == null ? "check failed" : message);
    }
    return condition;
  }

  public static void checkState(boolean condition, String message) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }
}
