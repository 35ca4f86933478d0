/*
 * Button handler that opens the image picker from the result handler's activity, then records an
 * analytics event for the gallery button.
 */
package com.appspot.swisscodemonkeys.warp;

import android.view.View;

import com.appspot.swisscodemonkeys.image.ImagePicker;

import ads.Analytics;

final class OpenGalleryListener implements View.OnClickListener {
  final AbstractGalleryActivity activity;

  OpenGalleryListener(AbstractGalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ImagePicker.startPickImage(activity.resultHandler.activity);
    Analytics.trackEvent("warp", "button", "gallery", 1L);
  }
}
