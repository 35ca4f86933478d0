/*
 * Wraps an AdMob interstitial in the InterstitialData lifecycle. The constructor starts a load
 * right away, and the shared listener maps the ad's loaded, failed and closed events onto
 * onLoaded, onError and onClosed. Each onLoad replaces the ad object with a fresh one. If the
 * activity implements PurchaseParamsProvider, it also handles Play Store purchases with its
 * developer payload.
 */
package com.zalnonex.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/* package */final class AdMobInterstitial extends InterstitialData {
  private Activity activity;
  private String adUnitId;
  private InterstitialAd interstitial;

  private final AdListener listener = new AdListener() {
    @Override
    public void onAdClosed() {
      AdMobInterstitial.this.onClosed();
    }
    
    @Override
    public void onAdFailedToLoad(final int errorCode) {
      onError();
    }
    
    @Override
    public void onAdLoaded() {
      AdMobInterstitial.this.onLoaded();
    };
  };

  AdMobInterstitial(final Activity activity, final String adUnitId) {
    this.activity = activity;
    this.adUnitId = adUnitId;
    onLoad();
  }

  @Override
  protected void onShow() {
    // Relies on the constructor's onLoad call having already set interstitial.
    interstitial.show();
  }

  @Override
  protected void onLoad() {
    interstitial = new InterstitialAd(activity);
    interstitial.setAdUnitId(adUnitId);
    interstitial.setAdListener(listener);
    if (activity instanceof PurchaseParamsProvider) {
      PurchaseParamsProvider provider = (PurchaseParamsProvider) activity;
      interstitial.setPlayStorePurchaseParams(provider, provider.getDeveloperPayload());
    }
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitial.loadAd(adRequest);
  }

}
