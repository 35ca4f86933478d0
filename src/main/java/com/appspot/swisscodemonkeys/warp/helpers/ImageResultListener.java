package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;
import android.net.Uri;

/** Interface for listeners. */
public interface ImageResultListener {
  /**
   * Either one may be not-null, prefer the URI if available.
   * 
   * @param uri The image URI.
   * @param bitmap The image bitmap.
   */
  void onImageResult(Uri uri, Bitmap bitmap);
}
