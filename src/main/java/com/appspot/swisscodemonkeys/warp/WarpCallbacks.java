package com.appspot.swisscodemonkeys.warp;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.warp.helpers.CropRect;
import com.appspot.swisscodemonkeys.warp.helpers.Marker;

import java.util.List;

/**
 * The marker screen as its presenter sees it: it shows an image with markers and a crop frame,
 * and reports the frame back.
 */
public interface WarpCallbacks {
  /**
   * Shows the bitmap with the given markers and crop frame.
   *
   * @param src the bitmap to show.
   * @param markers a list of markers to place on it.
   * @param crop the crop frame, in image pixels.
   */
  void showImage(Bitmap src, List<Marker> markers, CropRect crop);

  /** The crop frame as the user has left it. */
  CropRect getCropRect();

  /** Lets the user move the crop frame. */
  void enableCrop();
}
