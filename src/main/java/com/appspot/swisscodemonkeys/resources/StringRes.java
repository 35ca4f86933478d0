/*
 * Holds the exit dialog and crop texts of the marker and effect screens. It is separate from the
 * StringRes in the res package, which holds other ids.
 */
package com.appspot.swisscodemonkeys.resources;

import com.appspot.swisscodemonkeys.R;

/**
 * The texts of the marker and effect screens.
 */
public final class StringRes {
  public static final int exitDialogMessage = R.string.exitDialogMessage;
  public static final int exitDialogPositive = R.string.exitDialogPositive;
  public static final int exitDialogNeutral = R.string.exitDialogNeutral;
  public static final int exitDialogNegative = R.string.exitDialogNegative;
  public static final int cropTooSmall = R.string.cropTooSmall;

  /**
   * The class holds only constants, so it cannot be instantiated.
   */
  private StringRes() {
  }
}
