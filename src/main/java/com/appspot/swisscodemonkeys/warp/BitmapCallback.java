/*
 * Receives a bitmap handed back by an editing step through onBitmap.
 */
package com.appspot.swisscodemonkeys.warp;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmap(Bitmap image);
}
