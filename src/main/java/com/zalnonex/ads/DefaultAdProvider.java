package com.zalnonex.ads;

import android.app.Activity;

/**
 * A fallback ad provider that returns pseudo-ads.
 */
final class DefaultAdProvider implements InterstitialCreator {
  /**
   * The activity is ignored; the result has nothing to show.
   */
  @Override
  public InterstitialData create(final Activity activity) {
    return new DeferredAdWrapper(this);
  }
}
