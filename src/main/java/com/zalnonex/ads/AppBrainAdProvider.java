/*
 * Creates an AppBrainInterstitial for each activity and passes itself along, so the interstitial
 * can read showImmediately, which picks both its readiness check and its show call.
 */
package com.zalnonex.ads;

import android.app.Activity;

/**
 * The InterstitialCreator implementation for AppBrain interstitials.
 */
public final class AppBrainAdProvider implements InterstitialCreator {
  
  final boolean showImmediately;
  
  public AppBrainAdProvider(final boolean showImmediately) {
    this.showImmediately = showImmediately;
  }
  
  @Override
  public InterstitialData create(final Activity activity) {
    return new AppBrainInterstitial(this, activity);
  }
}
