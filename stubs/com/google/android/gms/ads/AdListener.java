package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener: told how an ad load ends and when the ad closes.
 */
public abstract class AdListener {
  public void onAdClosed() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdLoaded() {
  }
}
