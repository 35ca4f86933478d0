package com.appspot.swisscodemonkeys.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.ImageLoader;

import com.R;

/**
 * ArrayAdapter for {@link AlbumItem} which are rendered using the
 * album item layout.
 */
final class AlbumAdapter extends ArrayAdapter<AlbumItem> {
	final AlbumList albumList;

	/**
	 * @param albumList AlbumList
	 * @param context Context to load views
	 * @param textViewResourceId resource id passed on to ArrayAdapter
	 *
	 * @see ArrayAdapter#ArrayAdapter(Context, int)
	 */
	AlbumAdapter(AlbumList albumList, Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		this.albumList = albumList;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			// Uses the AlbumList activity as the inflater source, not the adapter context.
			LayoutInflater vi = (LayoutInflater)albumList.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.album_item, null);
		}
		AlbumItem item = getItem(position);
		if (item != null) {
			TextView title = (TextView)v.findViewById(R.id.album_title);
			TextView counter = (TextView)v.findViewById(R.id.album_count);
			ImageView cover = (ImageView)v.findViewById(R.id.album_cover);
			title.setText(item.title);
			// A count of zero shows a blank instead of "0".
			if (item.photoCount != 0)
				counter.setText(Integer.toString(item.photoCount));
			else
				counter.setText("");
			if (item.coverUrl != null) {
				cover.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().load(cover, item.coverUrl, 0, null);
			} else {
				// INVISIBLE rather than GONE keeps the row height steady for albums without a
				// cover.
				cover.setVisibility(View.INVISIBLE);
			}
		}
		return v;
	}
}
