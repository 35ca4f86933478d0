package com.appspot.swisscodemonkeys.warp;

/**
 * Outcome of a warp run: success or error, then onFinish.
 */
public interface WarpListener {
  void onSuccess();
  
  void onError(Exception e);
  
  void onFinish();
}
