package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AdMob's AdRequest: the keywords of a request and the error codes of a failed load.
 */
public final class AdRequest {
  public static final int ERROR_CODE_INTERNAL_ERROR = 0;
  public static final int ERROR_CODE_INVALID_REQUEST = 1;
  public static final int ERROR_CODE_NO_FILL = 3;

  final Set<String> keywords;

  AdRequest(Set<String> keywords) {
    this.keywords = keywords;
  }

  public static final class Builder {
    private final Set<String> keywords = new HashSet<String>();

    public Builder addKeyword(String keyword) {
      keywords.add(keyword);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(keywords);
    }
  }
}
