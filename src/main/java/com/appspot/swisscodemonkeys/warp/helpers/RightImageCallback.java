/*
 * Delivers the full bitmap of a row's request to that row's right image. It goes through the
 * adapter, which drops it if the row has since been bound to another request.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;
import android.view.View;

final class RightImageCallback implements BitmapCallback {
	final ThumbnailAdapter adapter;
	final ThumbnailHolder holder;
	final View view;
	final BitmapRequest request;

	RightImageCallback(ThumbnailAdapter adapter, ThumbnailHolder holder, View view, BitmapRequest request) {
		this.adapter = adapter;
		this.holder = holder;
		this.view = view;
		this.request = request;
	}

	@Override
	public void onBitmap(Bitmap bitmap) {
		adapter.setBitmapIfCurrent(bitmap, holder.rightImage, view, request);
	}
}
