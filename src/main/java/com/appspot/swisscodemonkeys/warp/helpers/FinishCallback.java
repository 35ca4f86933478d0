/*
 * Handles save results by hiding progress and closing the activity. On error it only shows a
 * toast.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.app.Activity;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.res.StringRes;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;

/**
 * A callback that hides the progress and closes the activity.
 */
public final class FinishCallback implements SaveCallback {
  private final ProgressListener progress;

  private final Activity activity;

  private final boolean finishOnSave;

  public FinishCallback(Activity activity, ProgressListener progress) {
    this.progress = progress;
    this.activity = activity;
    // The only constructor always sets this to true, so a successful save always finishes the
    // activity.
    finishOnSave = true;
  }

  @Override
  public final void onError() {
    Toast.makeText(activity, StringRes.errorMessage, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSaved(WarpProto saveImage) {
    // Progress is hidden before finish() so the widget is gone before the activity closes.
    progress.hideProgress();
    if (finishOnSave) {
      activity.finish();
    }
  }
}
