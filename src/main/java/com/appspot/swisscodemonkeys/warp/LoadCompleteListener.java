/*
 * Completion callback for loading a gallery entry: it closes the progress dialog, then either
 * hands off to the result handler or shows a failure toast.
 */
package com.appspot.swisscodemonkeys.warp;

import android.widget.Toast;

import common.Callback;
import common.DialogUtils;

final class LoadCompleteListener implements Callback {
  final WarpController owner;
  final ThumbnailLoader entry;

  LoadCompleteListener(WarpController owner, ThumbnailLoader entry) {
    this.owner = owner;
    this.entry = entry;
  }

  @Override
  public final void onResult(Object input) {
    Exception error = (Exception) input;
    DialogUtils.dismiss(owner.progressDialog);
    // No exception alone is not success; the session must also hold a bitmap.
    if (error == null && owner.session.getBitmap() != null) {
      owner.resultHandler.onEntryLoaded(error);
    } else {
      Toast.makeText(owner.activity, "Could not load entry", Toast.LENGTH_LONG).show();
    }
  }
}
