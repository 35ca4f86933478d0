package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' EventBuilder: builds the parameters of an event hit.
 */
public final class h {
  private final Map<String, String> hit = new HashMap<String, String>();

  public h() {
    hit.put("&t", "event");
  }

  /** A custom dimension. */
  public h a(int index, String value) {
    hit.put("&cd" + index, value);
    return this;
  }

  /** The category. */
  public h a(String category) {
    hit.put("&ec", category);
    return this;
  }

  /** The action. */
  public h b(String action) {
    hit.put("&ea", action);
    return this;
  }

  /** The label. */
  public h c(String label) {
    hit.put("&el", label);
    return this;
  }

  /** The value. */
  public h a(long value) {
    hit.put("&ev", Long.toString(value));
    return this;
  }

  public Map<String, String> a() {
    return new HashMap<String, String>(hit);
  }
}
