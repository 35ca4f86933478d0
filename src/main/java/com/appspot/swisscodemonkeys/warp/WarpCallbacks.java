package com.appspot.swisscodemonkeys.warp;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.warp.helpers.Marker;
import com.appspot.swisscodemonkeys.warp.helpers.ResultCallback;

import java.util.List;

/**
 * Callbacks that run a warp over a bitmap with a list of markers and reset the warp state.
 */
public interface WarpCallbacks {
  ResultCallback getCallback();
  
  /**
   * Warps the image using the given markers.
   * 
   * @param src the bitmap to warp.
   * @param markers a list of markers to use.
   * @param callback receives the result.
   */
  void warp(Bitmap src, List<Marker> markers, ResultCallback callback);
  
  /**
   * Clears whatever state earlier warp calls left behind.
   */
  void reset();
}
