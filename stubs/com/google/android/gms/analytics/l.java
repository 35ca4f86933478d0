package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker: a hit is the values set on the tracker plus the hit's
 * own, and it is kept in {@link #hits} instead of being sent.
 */
public final class l {
  /** Whether the tracker may collect the advertising id; kept, not used. */
  public boolean a;
  public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
  private final Map<String, String> values = new HashMap<String, String>();

  /** Sets a value sent with every later hit. */
  public synchronized void a(String key, String value) {
    values.put(key, value);
  }

  /** Sends a hit. */
  public synchronized void a(Map<String, String> hit) {
    Map<String, String> sent = new HashMap<String, String>(values);
    sent.putAll(hit);
    hits.add(sent);
  }
}
