package com.zalnonex.ads;

/**
 * Passes the AppBrain interstitial's outcome on: closed when it is done with, an error when there
 * was none.
 */
final class AppBrainInterstitialListener implements com.appbrain.t {
  final AppBrainInterstitial interstitial;

  AppBrainInterstitialListener(AppBrainInterstitial interstitial) {
    this.interstitial = interstitial;
  }

  @Override
  public void a() {
    interstitial.onClosed();
  }

  @Override
  public void b() {
    interstitial.onError();
  }
}
