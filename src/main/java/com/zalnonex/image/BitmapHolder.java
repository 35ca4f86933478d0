/*
 * Process-wide holder for one Bitmap. setBitmap stores it and broadcasts NEW_BITMAP_ACTION through
 * LocalBroadcastManager, and receivers read it back with getBitmap. getInstance creates the single
 * instance lazily.
 */
package com.zalnonex.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;

public class BitmapHolder {
	public static final String NEW_BITMAP_ACTION = BitmapHolder.class.getName() + ".ACTION_NEW_BITMAP";
	private static BitmapHolder instance;
	private Bitmap bitmap;

	private BitmapHolder() {
		// Allows only internal use.
	}

	public static synchronized BitmapHolder getInstance() {
		if (instance == null) {
			instance = new BitmapHolder();
		}
		return instance;
	}

	public final synchronized void setBitmap(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
		// The intent carries no extras; receivers must call getBitmap.
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(NEW_BITMAP_ACTION));
	}

	public final synchronized Bitmap getBitmap() {
		return bitmap;
	}
}
