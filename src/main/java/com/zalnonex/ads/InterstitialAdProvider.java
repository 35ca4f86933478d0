/*
 * Creates AdMob interstitials for a fixed ad unit id. The constructor passes the non-empty
 * condition to Checks.check, and create returns null for an empty id instead of building an ad.
 */
package com.zalnonex.ads;

import android.app.Activity;
import android.text.TextUtils;

import common.Checks;

/**
 * The InterstitialCreator implementation for AdMob interstitials.
 */
public class InterstitialAdProvider implements InterstitialCreator {

  static final String TAG = InterstitialAdProvider.class.getSimpleName();

  private final String adUnitId;

  public InterstitialAdProvider(final String adUnitId) {
    this.adUnitId = adUnitId;
    Checks.check(!TextUtils.isEmpty(adUnitId), null);
  }

  @Override
  public final InterstitialData create(final Activity activity) {
    if (TextUtils.isEmpty(adUnitId)) {
      return null;
    }
    return new AdMobInterstitial(activity, adUnitId);
  }
}
