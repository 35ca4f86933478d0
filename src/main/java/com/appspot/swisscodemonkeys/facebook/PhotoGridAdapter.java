/*
 * Pages the photos of a Graph API path into a grid. loadPage sends a blocking request whose
 * PhotosRequestCallback fills a Page and writes the paging cursor back into requestParams, so each
 * later loadPage continues after the previous page. createView stores the image view as the row's
 * tag, and bindView reads it back to load the thumbnail.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ImageLoader;

import com.R;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import scm.paging.Page;
import scm.paging.PagedList;
import scm.paging.PagingAdapter;

/**
 * Displays a grid of {@link PhotoItem}'s in the Facebook photo list.
 */
public final class PhotoGridAdapter extends PagingAdapter {
	/**
	 * Shared across requests: it holds the page size, the optional type filter, and the after
	 * cursor written by PhotosRequestCallback.
	 */
	Bundle requestParams;
	private String albumPath;

	public PhotoGridAdapter(Activity act, String album) {
		super(act, new PagedList<PhotoItem>());
		albumPath = album;
		requestParams = new Bundle();
		// Requests 27 photos per page, nine full rows of the three-column grid that PhotoList sets
		// up.
		requestParams.putString("limit", Integer.toString(27));
		// The album path must not be null here; only the tagged-photos path gets the extra type
		// filter.
		if (album.equals("/me/photos")) {
			requestParams.putString("type", "tagged");
		}
		loadingLayout = R.layout.loading_row;
	}

	@Override
	protected final View createView(Activity act) {
		LayoutInflater vi = act.getLayoutInflater();
		View v = vi.inflate(R.layout.photo_item, null);
		v.setTag(v.findViewById(R.id.photo_image));
		return v;
	}

	@Override
	protected final View createEmptyView(Activity act) {
		TextView textView = new TextView(act);
		textView.setText(R.string.no_photos);
		return textView;
	}

	@Override
	protected final void bindView(View v, Object data) {
		PhotoItem item = (PhotoItem)data;
		ImageView photoView = (ImageView)v.getTag();
		ImageLoader.getInstance().load(photoView, item.thumbnailUrl, R.drawable.photo_placeholder, null);
	}

	@Override
	protected final Page<PhotoItem> loadPage() {
		final Page<PhotoItem> result = new Page<PhotoItem>();

		final GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), albumPath,
				new PhotosRequestCallback(this, result));
		requestParams.putString("fields", "id,picture,images");
		request.setParameters(requestParams);
		request.setVersion("v2.4");
		// executeAndWait returns only after the callback has run, so result is complete on return;
		// the calling thread blocks for the whole network round trip.
		request.executeAndWait();

		return result;
	}
}
