package com.appbrain;

/**
 * Stand-in for AppBrain's interstitial request (under the name the app's code calls): the
 * requesting placement and the listener to tell.
 */
public final class a_2 {
  public String d_3;
  public t a;
}
