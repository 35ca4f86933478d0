package com.zalnonex.ads;

/**
 * Reports loaded at once and closes at once when shown, so callers run their normal close path.
 */
final class DeferredAdWrapper extends InterstitialData {
  final DefaultAdProvider factory;
  
  DeferredAdWrapper(final DefaultAdProvider factory) {
    this.factory = factory;
    onLoaded();
  }

  @Override
  protected void onShow() {
    // immediately call onClosed, because we have nothing
    // to show.
    onClosed();
  }

  @Override
  protected void onLoad() {
    // immediately notify listeners that we have an ad.
    onLoaded();
  }
}
