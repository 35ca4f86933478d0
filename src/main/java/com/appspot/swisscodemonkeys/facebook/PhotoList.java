/*
 * Activity that shows a three-column grid of photos for the album path and title passed as intent
 * extras. It uses PhotoGridAdapter for paging and PhotoItemClickListener for selection. Without a
 * current Facebook access token it finishes immediately.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.os.Bundle;
import android.widget.GridView;

import common.SCMActivity;
import common.BackgroundTask;

import com.R;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import scm.paging.PagedList;

import ads.Analytics;

@SuppressWarnings("deprecation")
public class PhotoList extends SCMActivity {

	PhotoGridAdapter photoAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FacebookSdk.sdkInitialize(getApplicationContext());
		if (AccessToken.getCurrentAccessToken() == null) {
			finish();
			return;
		} // already logged out

		setContentView(R.layout.photo_list);
		// Both the title and album extras are required here; getExtras returns null when the
		// intent carries no extras.
		setTitle(getIntent().getExtras().getString("title"));

		String album = getIntent().getExtras().getString("album");
		GridView mContentMainGridView = (GridView) findViewById(R.id.photo_grid);

		photoAdapter = new PhotoGridAdapter(this, album);
		mContentMainGridView.setNumColumns(3);
		mContentMainGridView.setAdapter(photoAdapter);
		mContentMainGridView.setOnScrollListener(photoAdapter.scrollListener);
		mContentMainGridView.setOnItemClickListener(new PhotoItemClickListener(this));

		// Cancel a running load, clear the items and start loading from the first page
		PhotoGridAdapter adapter = photoAdapter;
		// A task whose cancelled flag is already set is left alone. Otherwise both the flag and
		// the underlying task are cancelled before the reference is dropped.
		if (adapter.loadTask != null && !adapter.loadTask.cancelled.get()) {
			BackgroundTask loadTask = adapter.loadTask;
			loadTask.cancelled.set(true);
			loadTask.task.cancel(true);
			adapter.loadTask = null;
		}
		adapter.loadedPages = 0;
		PagedList items = adapter.items;
		items.cursor = null;
		items.items.clear();
		adapter.notifyDataSetChanged();
		adapter.loadNextPage();

		Analytics.trackActivity(this);
	}
}
