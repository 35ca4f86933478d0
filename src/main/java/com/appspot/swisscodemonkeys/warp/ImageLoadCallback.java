package com.appspot.swisscodemonkeys.warp;

import android.widget.Toast;

import common.Callback;
import common.DialogUtils;

final class ImageLoadCallback implements Callback {
  final WarpController host;

  ImageLoadCallback(WarpController host) {
    this.host = host;
  }

  @Override
  public final void onResult(Object result) {
    // The result is an Exception or null. A missing bitmap also counts as a failure, and the
    // progress dialog is dismissed in every case.
    Exception err = (Exception) result;

    if (err != null || host.session.getBitmap() == null)
    {
      Toast.makeText(host.activity, "Could not load image", Toast.LENGTH_LONG).show();
    } else {
      host.resultHandler.openMarker();
    }

    DialogUtils.dismiss(host.progressDialog);
  }
}
