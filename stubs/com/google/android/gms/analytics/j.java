package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' ScreenViewBuilder: builds the parameters of a screen hit; the
 * screen's name is the tracker's "&cd" value.
 */
public final class j {
  private final Map<String, String> hit = new HashMap<String, String>();

  public j() {
    hit.put("&t", "screenview");
  }

  /** A custom dimension. */
  public j a(int index, String value) {
    hit.put("&cd" + index, value);
    return this;
  }

  public Map<String, String> a() {
    return new HashMap<String, String>(hit);
  }
}
