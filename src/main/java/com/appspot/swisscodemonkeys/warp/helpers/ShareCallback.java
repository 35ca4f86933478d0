/*
 * Handles save results for sharing. On success it hides progress and opens the share chooser with
 * the saved image as a JPEG. On error it hides progress and shows a toast.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.res.StringRes;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;

/**
 * A save callback that hides progress and shows an intent to share the
 * resulting image.
 */
public final class ShareCallback implements SaveCallback {

  private final ProgressListener progress;

  private final Activity activity;

  public ShareCallback(Activity activity, ProgressListener progress) {
    this.progress = progress;
    this.activity = activity;
  }

  @Override
  public final void onError() {
    this.progress.hideProgress();
    Toast.makeText(activity, StringRes.errorMessage, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSaved(WarpProto saveImage) {
    this.progress.hideProgress();

    // The saved image's URI string is parsed into a Uri for the share intent.
    final Uri saveUri = Uri.parse(saveImage.getUri());
    // Any exception while building or starting the chooser is caught inside shareImage, so no
    // error reaches this callback.
    VectorUtils.shareImage(activity, saveUri, "image/jpeg");

  }
}
