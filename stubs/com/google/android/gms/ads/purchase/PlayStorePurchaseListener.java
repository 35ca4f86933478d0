package com.google.android.gms.ads.purchase;

/**
 * Stand-in for AdMob's in-app purchase listener; nothing here starts a purchase.
 */
public interface PlayStorePurchaseListener {
}
