package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's login. Facebook's sign-in is not here: a login succeeds at once,
 * on the main thread, with a new access token.
 */
public final class LoginManager {
  private static final LoginManager instance = new LoginManager();

  private FacebookCallback<? super LoginResult> callback;

  private LoginManager() {
  }

  public static LoginManager getInstance() {
    return instance;
  }

  public void registerCallback(CallbackManager manager,
      FacebookCallback<? super LoginResult> callback) {
    // Ignores the manager, unlike the SDK; only the last callback is kept.
    this.callback = callback;
  }

  public void logOut() {
    AccessToken.setCurrentAccessToken(null);
  }

  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        AccessToken token = new AccessToken("local-" + System.currentTimeMillis());
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
          callback.onSuccess(new LoginResult());
        }
      }
    });
  }
}
