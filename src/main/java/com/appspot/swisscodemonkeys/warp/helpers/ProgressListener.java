package com.appspot.swisscodemonkeys.warp.helpers;

/**
 * Something that can respond to finished progress by hiding a progress widget.
 */
public interface ProgressListener {
  /**
   * Called once a save has completed.
   */
  void hideProgress();
}
