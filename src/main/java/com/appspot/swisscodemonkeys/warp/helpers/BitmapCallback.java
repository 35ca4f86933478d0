/*
 * Receives the bitmap that a BitmapRequest load produces.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmap(Bitmap bitmap);
}
