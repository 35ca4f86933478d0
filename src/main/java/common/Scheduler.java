package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Work to run again whenever the app's remote settings change. This app has no settings server,
 * so nothing syncs and the library never counts as busy.
 */
public final class Scheduler {
  private static final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

  private Scheduler() {
  }

  /** Runs the task after each settings sync. */
  public static void register(Runnable task) {
    // Copy-on-write, so tasks may be registered from any thread.
    listeners.add(task);
  }

  /** Whether a settings sync is running; with no settings server, never. */
  public static boolean isBusy() {
    return false;
  }
}
