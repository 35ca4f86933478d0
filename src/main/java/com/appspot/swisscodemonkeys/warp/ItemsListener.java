package com.appspot.swisscodemonkeys.warp;

import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;

import java.util.List;

/**
 * Receives the full list of gallery items once loading finishes.
 */
public interface ItemsListener {
  public void onItemsLoaded(List<BitmapRequest> loaded);
}
