package com.appspot.swisscodemonkeys.warp.helpers;

import com.appspot.swisscodemonkeys.warp.proto.WarpProto;

/**
 * A callback for when an image has been saved.
 */
public interface SaveCallback {
  /** Show an error condition. */
  void onError();

  /**
   * Called when an image has been saved.
   *
   * @param image
   *          the persisted image
   */
  void onSaved(WarpProto image);
}
