package com.appspot.swisscodemonkeys.warp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Receives the outcome of an image pick: cancel, a result intent or a finished image.
 */
public interface GalleryCallback extends ThumbnailCallback {
  /**
   * Called when no image was selected.
   */
  void onRetry();
  
  /**
   * Handles intents with image results.
   * @param intent the intent to handle
   * @return true, if the intent was handled, false otherwise.
   * @see #onImageResult(Uri, Bitmap)
   */
  boolean handleIntent(Intent intent);

  /**
   * Called when an image has been provided.
   */
  void setImage(Uri imagePath, Bitmap scaledBitmap);
}
