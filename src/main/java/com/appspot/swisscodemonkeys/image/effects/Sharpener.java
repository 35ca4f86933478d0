/*
 * Wraps a native sharpen over int pixel arrays; its constructor creates a zero-length MotionBlur,
 * whose class initialiser loads the library that sharpenNative needs.
 */
package com.appspot.swisscodemonkeys.image.effects;

import com.appspot.swisscodemonkeys.image.BitmapPool;

/**
 * Utility class to sharpen an entire image.
 */
public class Sharpener {
  private static final String TAG = Sharpener.class.getSimpleName();

  private MotionBlur blur;

  private final BitmapPool cache;

  public Sharpener() {
    blur = new MotionBlur(0);
    cache = BitmapPool.getInstance();
  }

  public native void sharpenNative(float amount, float threshold, int[] data, int[] result,
      int width);
}
