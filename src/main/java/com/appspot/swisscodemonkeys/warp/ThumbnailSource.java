package com.appspot.swisscodemonkeys.warp;

import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;

import java.util.List;

/**
 * An interface for objects that hold a list of thumbnails.
 */
public interface ThumbnailSource {

  /**
   * Returns the source's thumbnails as bitmap requests.
   */
  public abstract List<BitmapRequest> getItems();

  public abstract void remove(BitmapRequest item);

}
