package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's login result. The app reads the new access token as the
 * current one, which LoginManager sets before it hands this on.
 */
public final class LoginResult {
  LoginResult() {
  }
}
