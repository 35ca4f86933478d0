/*
 * Builds the album screen from a JSON album list passed in the "albums" intent extra and opens the
 * chosen album's photos in a PhotoList. onCreate fills the adapter once, in order: first a fixed
 * "photos of you" entry with id "me", then one entry per element of the response's "data" array.
 * onItemClick reads that same adapter by position, so list positions and adapter entries match one
 * to one.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.R;

import common.SCMActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's photos and albums from the album list response (the "albums" extra); a tap
 * opens the album's photos in a {@link PhotoList}.
 */
public class AlbumList extends SCMActivity implements AdapterView.OnItemClickListener {
	AlbumAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_list);
		adapter = new AlbumAdapter(this, this, R.layout.album_item);

		// This entry is always at position 0, so a tap there opens "/me/photos".
		AlbumItem tagged = new AlbumItem();
		tagged.title = getString(R.string.photos_of_you);
		tagged.id = "me";
		adapter.add(tagged);
		try {
			// If parsing fails partway, for example because an album has no "id", the albums added
			// before it stay in the list.
			JSONArray data = new JSONObject(getIntent().getStringExtra("albums")).getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject album = data.getJSONObject(i);
				AlbumItem item = new AlbumItem();
				item.id = album.getString("id");
				// Missing fields fall back rather than fail: an absent name gives "", an absent
				// count gives 0.
				item.title = album.optString("name");
				item.photoCount = album.optInt("count");
				JSONObject cover = album.optJSONObject("cover_photo");
				// Gives null when there is no cover object or the cover has no "picture".
				item.coverUrl = cover == null ? null : cover.optString("picture", null);
				adapter.add(item);
			}
		} catch (JSONException e) {
			// A response without albums leaves only the photos of the user.
		}

		ListView list = (ListView) findViewById(R.id.album_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AlbumItem item = adapter.getItem(position);
		Intent intent = new Intent(this, PhotoList.class);
		intent.putExtra("title", item.title);
		// Builds the album's photos path, for example id "123" gives "/123/photos".
		intent.putExtra("album", "/" + item.id + "/photos");
		startActivity(intent);
	}
}
