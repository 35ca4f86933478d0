package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.purchase.PlayStorePurchaseListener;

/**
 * Stand-in for AdMob's InterstitialAd. There is no ad server here: every load ends, on the main
 * thread, with ERROR_CODE_NO_FILL, and there is never an ad to show.
 */
public final class InterstitialAd {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private String adUnitId;
  private AdListener listener;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void setPlayStorePurchaseParams(PlayStorePurchaseListener listener, String payload) {
  }

  public void loadAd(AdRequest request) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
      }
    });
  }

  /** Shows the loaded ad; with none loaded it does nothing. */
  public void show() {
  }
}
