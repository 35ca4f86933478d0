/*
 * Holds motion-blur settings (angle 0, the given length, zero offsets, centre 0.5, 0.5) and a
 * native gauss over int pixel arrays; its static block attempts the native library load before any
 * native call.
 */
package com.appspot.swisscodemonkeys.image.effects;

import com.appspot.swisscodemonkeys.image.BitmapPool;

public class MotionBlur {

  private float angle;
  private float length;

  private float offsetX;
  private float offsetY;

  private float centerX = 0.5f;
  private float centerY = 0.5f;

  protected final BitmapPool cache = BitmapPool.getInstance();

  static {
    ImageEffects.loadNativeLibrary();
  }

  public MotionBlur(final float length) {
    this.angle = 0;
    this.length = length;
    offsetX = 0;
    offsetY = 0;
  }

  public native void gaussNative(int width, int height, int[] data, int[] data2, int[] maskPixel);
}
