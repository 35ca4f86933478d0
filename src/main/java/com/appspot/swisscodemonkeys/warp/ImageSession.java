/*
 * Output side of an editing session. CropPresenter reads the bitmap and marker thumbnails, calling
 * prepare before a crop and commit after showing or cancelling it.
 */
package com.appspot.swisscodemonkeys.warp;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.warp.helpers.Marker;

import java.util.List;

public interface ImageSession {

  public abstract Bitmap getBitmap();

  public abstract void prepare();

  public abstract List<Marker> getThumbnails();

  public abstract void commit();

}
