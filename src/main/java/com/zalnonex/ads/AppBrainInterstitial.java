/*
 * Adapts AppBrain interstitials to InterstitialData. With showImmediately set, loading reports an
 * error when the SDK check returns false and succeeds otherwise; without it, loading succeeds at
 * once. Showing builds a request whose listener is an AppBrainInterstitialListener for this
 * instance, then takes one of two SDK calls chosen by the same flag.
 */
package com.zalnonex.ads;

import android.content.Context;

final class AppBrainInterstitial extends InterstitialData {
  final AppBrainAdProvider factory;
  private Context context;
  
  AppBrainInterstitial(final AppBrainAdProvider factory, final Context context) {
    this.factory = factory;
    this.context = context;
    onLoad();
  }

  @Override
  protected void onShow() {
    com.appbrain.a_2 adData = new com.appbrain.a_2();
    adData.d_3 = "i_creator";
    adData.a = new AppBrainInterstitialListener(this);
    if (factory.showImmediately) {
      com.appbrain.g.b();
      appbrain.internal.c.a().a(context, adData);
    } else {
      com.appbrain.g.b();
      appbrain.internal.c.a().b(context, adData);
    }
  }

  @Override
  protected void onLoad() {
    if (factory.showImmediately) {
      com.appbrain.g.b();
      boolean adReady = appbrain.internal.c.a().a(context);
      if (!adReady) {
        onError();
        return;
      }
    }
    onLoaded();
  }

}
