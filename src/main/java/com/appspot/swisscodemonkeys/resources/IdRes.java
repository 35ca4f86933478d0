/*
 * Gathers the R.id view ids that the base screens look up, so that callers reach them through one
 * class.
 */
package com.appspot.swisscodemonkeys.resources;

import com.appspot.swisscodemonkeys.R;

/**
 * The view ids that the base screens look up.
 */
public final class IdRes {
  public static final int galleryList = R.id.galleryList;
  public static final int primaryButton = R.id.primaryButton;
  public static final int secondaryButton = R.id.secondaryButton;
  public static final int tertiaryButton = R.id.tertiaryButton;
  public static final int confirmButton = R.id.confirmButton;
  public static final int cropView = R.id.cropView;

  /**
   * The class holds only constants, so it cannot be instantiated.
   */
  private IdRes() {
  }
}
