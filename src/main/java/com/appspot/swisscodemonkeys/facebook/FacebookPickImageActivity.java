package com.appspot.swisscodemonkeys.facebook;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import common.SCMActivity;

import java.util.Arrays;

/**
 * Start of the Facebook photo picker: logs in, if needed, and asks for the user's albums, which
 * the login callback shows in an {@link AlbumList}.
 */
public class FacebookPickImageActivity extends SCMActivity {
	private CallbackManager callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before the callback manager and login manager are used.
		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		FacebookLoginCallback loginCallback = new FacebookLoginCallback(this);
		LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
		// With an existing token, the login screen is skipped and the callback runs at once.
		if (AccessToken.getCurrentAccessToken() != null) {
			loginCallback.onSuccess(AccessToken.getCurrentAccessToken());
		} else {
			// Only the user_photos read permission is asked for.
			LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("user_photos"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the login screen's result to the callback manager, which calls the registered
		// callback.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
