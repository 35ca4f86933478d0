package com.google.android.gms.ads.mediation;

/**
 * Stand-in for AdMob's mediation request details; nothing here reads them.
 */
public interface MediationAdRequest {
}
