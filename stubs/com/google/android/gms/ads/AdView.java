package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's AdView. There is no ad server here: the banner stays empty, and each load
 * logs that no ad came.
 */
public final class AdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void loadAd(AdRequest request) {
    Log.i("AdView", "no ad for " + adUnitId + ": no ad server here");
  }

  public void resume() {
  }

  public void pause() {
  }

  public void destroy() {
  }
}
