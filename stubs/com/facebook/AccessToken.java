package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token: the token of the signed-in user, if any.
 */
public final class AccessToken {
  private static AccessToken current;

  final String token;

  public AccessToken(String token) {
    this.token = token;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  public static void setCurrentAccessToken(AccessToken token) {
    current = token;
  }
}
