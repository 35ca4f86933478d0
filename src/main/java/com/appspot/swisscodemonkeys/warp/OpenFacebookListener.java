/*
 * Button handler that opens FacebookPickImageActivity, using the result handler's activity both as
 * context and as the starter, then records an analytics event. Because it uses startActivity, no
 * result is delivered back through this launch.
 */
package com.appspot.swisscodemonkeys.warp;

import android.content.Intent;
import android.view.View;

import com.appspot.swisscodemonkeys.facebook.FacebookPickImageActivity;

import ads.Analytics;

final class OpenFacebookListener implements View.OnClickListener {
  final AbstractGalleryActivity activity;

  OpenFacebookListener(AbstractGalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.resultHandler.activity.startActivity(new Intent(activity.resultHandler.activity, FacebookPickImageActivity.class));
    Analytics.trackEvent("warp", "button", "facebook", 1L);
  }
}
