package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Graph response: a JSON object or an error.
 */
public final class GraphResponse {
  private final String raw;
  private final FacebookRequestError error;

  GraphResponse(String raw, FacebookRequestError error) {
    this.raw = raw;
    this.error = error;
  }

  public FacebookRequestError getError() {
    return error;
  }

  public String getRawResponse() {
    return raw;
  }

  public JSONObject getJSONObject() {
    try {
      return raw == null ? null : new JSONObject(raw);
    } catch (JSONException e) {
      return null;
    }
  }
}
