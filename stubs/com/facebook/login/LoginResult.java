package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for the Facebook SDK's login result: the new access token.
 */
public final class LoginResult {
  private final AccessToken accessToken;

  LoginResult(AccessToken accessToken) {
    this.accessToken = accessToken;
  }
}
