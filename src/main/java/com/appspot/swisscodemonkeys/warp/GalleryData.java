package com.appspot.swisscodemonkeys.warp;

import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

import java.util.List;

/**
 * Holds gallery data not supported by the generic class.
 */
public final class GalleryData extends PhotoEntry {
  /**
   * Layers restored by GalleryLoaderTask; stays null until fillParams sets it.
   */
  public List<WarpLayer> layers; 

  protected GalleryData() { }
}
