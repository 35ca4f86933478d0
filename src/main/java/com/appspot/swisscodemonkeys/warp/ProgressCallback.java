/*
 * Extends CropHandler with one extra hook, onResume.
 */
package com.appspot.swisscodemonkeys.warp;

public interface ProgressCallback extends CropHandler {
  void onResume();
}
