package com.appspot.swisscodemonkeys.warp;

import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;

/**
 * Reports per-thumbnail outcomes with the request they concern.
 */
public interface ThumbnailCallback {

  /**
   * Called for a loaded thumbnail.
   *
   * @param image the bitmap request
   */
  void onLoaded(BitmapRequest image);

  /**
   * Called if a thumbnail could not be loaded.
   *
   * @param image the bitmap request
   */
  void onError(BitmapRequest image);
}
