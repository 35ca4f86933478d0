/*
 * Parses one Graph API photo page into a Page. Each data entry becomes a PhotoItem, with the
 * picture field as thumbnail and the first images entry's source as the full-size URL. The page is
 * marked last when there is no next link; otherwise the after cursor is written into the adapter's
 * request parameters for the next request. Parse and request errors are rethrown as
 * RuntimeException.
 */
package com.appspot.swisscodemonkeys.facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scm.paging.Page;

/**
 * Callback for the Facebook photo list requests. Will process the pages and put
 * the {@link PhotoItem}'s into the list.
 */
final class PhotosRequestCallback implements GraphRequest.Callback {
	final Page<PhotoItem> photoList;
	final PhotoGridAdapter adapter;

	/**
	 * @param result page to fill
	 */
	PhotosRequestCallback(PhotoGridAdapter photoGridAdapter, Page<PhotoItem> result) {
		adapter = photoGridAdapter;
		photoList = result;
	}

	@Override
	public final void onCompleted(GraphResponse response) {
		if (response != null && response.getError() == null) {
			try {
				JSONObject page = response.getJSONObject();
				JSONArray dataArray = page.getJSONArray("data");
				JSONObject photo;
				for (int i = 0; i < dataArray.length(); ++i) {
					photo = dataArray.getJSONObject(i);
					PhotoItem photoItem = new PhotoItem();
					photoItem.thumbnailUrl = photo.getString("picture");
					JSONArray images = photo.getJSONArray("images");
					// Only index 0 of images is used; an empty array raises a JSONException, which
					// is rethrown below.
					JSONObject image = images.getJSONObject(0);
					photoItem.imageUrl = image.getString("source");
					photoList.items.add(photoItem);
				}

				boolean lastPage;

				JSONObject paging = page.optJSONObject("paging");
				// A missing paging object and a paging object without next both mean there are no
				// more pages.
				if (paging == null || !paging.has("next")) {
					lastPage = true;
				} else {
					lastPage = false;
				}
				photoList.lastPage = lastPage;
				if (!lastPage) {
					JSONObject cursors = paging.getJSONObject("cursors");
					String after = cursors.getString("after");
					// Overwrites the previous cursor, so the next loadPage call fetches the page
					// after this one.
					adapter.requestParams.putString("after", after);
				}
			} catch (JSONException e) {
				throw new RuntimeException("Error while parsing ", e);
			}
		} else {
			throw new RuntimeException("Error while loading "
					+ response.getError().getErrorUserMessage());
		}
	}
}
