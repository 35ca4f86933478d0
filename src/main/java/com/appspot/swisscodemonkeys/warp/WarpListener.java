package com.appspot.swisscodemonkeys.warp;

/**
 * Where the editing flow goes next: to the markers once an image is in, to the effect screen once
 * a gallery entry has loaded (or not) or the crop is done.
 */
public interface WarpListener {
  void openMarker();

  void onEntryLoaded(Exception e);

  void openEffectAndFinish();
}
