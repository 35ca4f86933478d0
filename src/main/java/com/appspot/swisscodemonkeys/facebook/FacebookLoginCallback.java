package com.appspot.swisscodemonkeys.facebook;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

/**
 * Callback implementation for response of Facebook login request. Will show up an error message to the user
 * if the login was not successful. Will finish FacebookPickImageActivity if cancelled. Will execute the initial
 * album list request if successful.
 */
final class FacebookLoginCallback implements FacebookCallback<Object> {
	final FacebookPickImageActivity activity;

	FacebookLoginCallback(FacebookPickImageActivity facebookPickImageActivity) {
		activity = facebookPickImageActivity;
	}

	@Override
	public final void onCancel() {
		// Cancelling login closes the picker without a message.
		activity.finish();
	}

	@Override
	public final void onError(FacebookException e) {
		// Logs out so a failed session does not linger into the next try.
		LoginManager.getInstance().logOut();
		String message = e.getLocalizedMessage();
		if (message == null) {
			message = "Error while logging into Facebook. Please try again later.";
		}
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public final void onSuccess(Object obj) {
		final GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/albums",
				new AlbumsRequestCallback(activity));
		Bundle params = new Bundle();
		// Requests only the album fields that AlbumList reads.
		params.putString("fields", "id,name,count,cover_photo{id,link,picture},type");
		request.setParameters(params);
		request.setVersion("v2.4");
		request.executeAsync();
	}
}
