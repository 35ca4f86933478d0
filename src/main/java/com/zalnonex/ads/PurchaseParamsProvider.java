package com.zalnonex.ads;

import com.google.android.gms.ads.purchase.PlayStorePurchaseListener;

/**
 * Implement if you activity can initiate purchase flows.
 */
public interface PurchaseParamsProvider extends PlayStorePurchaseListener {
  /**
   * Passed along with the activity as purchase listener when an interstitial is loaded.
   */
  public String getDeveloperPayload();
}
