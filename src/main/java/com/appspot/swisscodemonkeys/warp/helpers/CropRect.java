package com.appspot.swisscodemonkeys.warp.helpers;

/**
 * The crop frame of the marker screen, in whole image pixels.
 */
public final class CropRect {
  public int left;
  public int top;
  public int right;
  public int bottom;

  public CropRect() {
  }

  public CropRect(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * e.g. left 10 and right 110 give 100. Nothing keeps right at or above left, so the result can
   * be negative.
   */
  public int width() {
    return right - left;
  }

  public int height() {
    return bottom - top;
  }
}
