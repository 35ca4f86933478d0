/*
 * List adapter that shows each BitmapRequest in items as a row with two images: the left from
 * loadThumbnail and the right from loadFull. getView binds a row by storing the request in the
 * row's holder. The callbacks then go through setBitmapIfCurrent, which sets the image only if the
 * holder still holds that same request, so a recycled row keeps no other item's bitmap.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailAdapter extends BaseAdapter {
	private final LayoutInflater inflater;

	public final List<BitmapRequest> items = new ArrayList<BitmapRequest>();

	public ThumbnailAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	/**
	 * Compares by identity with the holder in the row's tag. This method and getView both lock the
	 * adapter, and Java's reentrant locks let a request call back from inside getView.
	 */
	final synchronized void setBitmapIfCurrent(Bitmap bitmap, ImageView view, View row, BitmapRequest request) {
		ThumbnailHolder thumbnailHolder = (ThumbnailHolder) row.getTag();
		if (thumbnailHolder.request == request) {
			view.setImageBitmap(bitmap);
		}
	}

	public final BitmapRequest getRequest(int position) {
		return items.get(position);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final BitmapRequest getItem(int position) {
		return getRequest(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final synchronized View getView(int position, View view, ViewGroup parent) {
		final ThumbnailHolder holder;

		if (view == null) {
			view = inflater.inflate(R.layout.thumbnail, null);

			holder = new ThumbnailHolder();
			holder.leftImage = (ImageView) view.findViewById(R.id.thumbnail_left);
			holder.rightImage = (ImageView) view.findViewById(R.id.thumbnail_right);
			holder.label = (TextView) view.findViewById(R.id.thumbnail_label);
			view.setTag(holder);
		} else {
			holder = (ThumbnailHolder) view.getTag();
		}

		// A reused row is reset to placeholders before new loads start, so its old bitmaps do not
		// show while the new ones load.
		holder.label.setVisibility(View.GONE);
		holder.leftImage.setImageResource(R.drawable.thumbnail_placeholder);
		holder.rightImage.setImageResource(R.drawable.thumbnail_placeholder);
		
		holder.request = items.get(position);

		final BitmapRequest request = holder.request;
		request.loadThumbnail(new LeftImageCallback(this, holder, view, request));
		request.loadFull(new RightImageCallback(this, holder, view, request));

		return view;
	}
}
