/*
 * Button handler that starts camera capture from the activity held by the gallery's result
 * handler, then records an analytics event for the camera button.
 */
package com.appspot.swisscodemonkeys.warp;

import android.view.View;

import com.appspot.swisscodemonkeys.image.ImagePicker;

import ads.Analytics;

final class OpenCameraListener implements View.OnClickListener {
  final AbstractGalleryActivity activity;

  OpenCameraListener(AbstractGalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ImagePicker.startCameraCapture(activity.resultHandler.activity);
    Analytics.trackEvent("warp", "button", "camera", 1L);
  }
}
