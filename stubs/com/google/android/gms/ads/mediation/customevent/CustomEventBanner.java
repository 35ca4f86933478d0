package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;

/**
 * Stand-in for AdMob's custom-event banner: a class that fills a banner from its own source.
 */
public interface CustomEventBanner {
  void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter,
      AdSize size, MediationAdRequest request, Bundle extras);
}
