package common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class MainThread {
  private static final Handler handler = new Handler(Looper.getMainLooper());

  private MainThread() {
  }

  /** Runs the task on the main thread after the work queued there now. */
  public static void runLater(Runnable task) {
    // Even when called on the main thread, the task runs later, not inline.
    handler.post(task);
  }
}
