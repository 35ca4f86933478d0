package com.appspot.swisscodemonkeys.facebook;

import android.content.Intent;
import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * Handles the response of the album list request: opens the {@link AlbumList}
 * with the raw response, or shows an error message.
 */
final class AlbumsRequestCallback implements GraphRequest.Callback {
	final FacebookPickImageActivity activity;

	/**
	 * @param facebookPickImageActivity FacebookPickImageActivity, parent Activity to display the AlbumList in
	 */
	AlbumsRequestCallback(FacebookPickImageActivity facebookPickImageActivity) {
		activity = facebookPickImageActivity;
	}

	@Override
	public final void onCompleted(GraphResponse response) {
		if (response != null && response.getError() == null) {
			// The picker closes either way, so the album list replaces it.
			Intent intent = new Intent(activity, AlbumList.class);
			// Hands the raw JSON on; AlbumList parses it.
			intent.putExtra("albums", response.getRawResponse());
			activity.startActivity(intent);
			activity.finish();
		} else {
			// Reached when response is null as well, which then throws below.
			String errorString;
			if (response.getError().getErrorUserTitle() != null) {
				errorString = "There was an error loading the photos " + response.getError().getErrorUserTitle();
			} else {
				errorString = "There was an error loading the photos ";
			}
			Toast.makeText(activity, errorString, Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}
}
