package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' GoogleAnalytics entry point (under the name the app's code
 * calls): it hands out one {@link l} tracker per tracking id, which keeps its hits instead of
 * sending them.
 */
public final class f {
  private static f instance;
  private final Map<String, l> trackers = new HashMap<String, l>();

  /** The library's logger settings; here it ignores them. */
  public final f f = this;

  private f() {
  }

  public static synchronized f a(Context context) {
    if (instance == null) {
      instance = new f();
    }
    return instance;
  }

  /** The tracker for a tracking id. */
  public synchronized l a(String trackingId) {
    l tracker = trackers.get(trackingId);
    if (tracker == null) {
      tracker = new l();
      trackers.put(trackingId, tracker);
    }
    return tracker;
  }

  public f c() {
    return this;
  }

  public void b() {
  }
}
