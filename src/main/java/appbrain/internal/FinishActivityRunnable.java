package appbrain.internal;

import android.app.Activity;

/**
 * Run when the exit ad closes: finishes the activity that showed it.
 */
public final class FinishActivityRunnable implements Runnable {
  private final Activity activity;

  public FinishActivityRunnable(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Finishes the activity passed in, whichever one is on top then.
    activity.finish();
  }
}
