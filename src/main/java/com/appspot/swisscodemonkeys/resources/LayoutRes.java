package com.appspot.swisscodemonkeys.resources;

import com.appspot.swisscodemonkeys.R;

/**
 * The layouts of the base screens.
 */
public final class LayoutRes {
  /**
   * The names differ from the layout files they point to.
   */
  public static final int gallery = R.layout.pirate_gallery_activity;
  public static final int marker = R.layout.pirate_marker_activity;

  private LayoutRes() {
  }
}
