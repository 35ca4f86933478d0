package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

/**
 * Stand-in for AdMob's custom-event banner listener: told how the banner request ends.
 */
public interface CustomEventBannerListener {
  void onAdLoaded(View view);

  void onAdFailedToLoad(int errorCode);

  void onAdClicked();

  void onAdOpened();

  void onAdClosed();

  void onAdLeftApplication();
}
