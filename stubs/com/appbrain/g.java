package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK's entry point (under the name the app's code calls). There is no
 * AppBrain server here: start-up does nothing, and each remote setting has the default that its
 * caller gives.
 */
public final class g {
  private static final g settings = new g();

  private g() {
  }

  public static void b(Context context) {
  }

  public static void a(Context context) {
  }

  /** Makes sure the SDK is set up; here there is nothing to set up. */
  public static void b() {
  }

  /** The remote settings. */
  public static g a() {
    return settings;
  }

  public String a(String key, String defaultValue) {
    return defaultValue;
  }
}
