/*
 * Declares native deformation, pinch, displacement and displacement-map scaling routines that take
 * int pixel arrays or Bitmaps, alongside private amount, scale and falloff defaults and a pool
 * from BitmapPool.getInstance.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.image.BitmapPool;

public class WhirlAndPinch {

  private float amount = -0.4f;

  private float scale = 1.0f;

  private float falloff = 0.90757126f;

  public native void doDeformation(int width, int height, int centerX, int centerY, int point,
      int[] source, int sourceWidth, int sourceHeight, int left, int top, int right, int bottom,
      int mode, float[] params, int[] result);

  public native void displaceNativeFroyo(Bitmap src, Bitmap dst, int width, int height, int offsetX,
      int offsetY, int[] displaceMap, int mapWidth);

  private final BitmapPool cache;
  public native void scaleDisplaceMap(int[] data, int width, int[] result, int size);
  public native void pinchNative(int width, int height, float amount, float falloff,
      float scale, boolean pinch, int[] indexes, int[] result);

  static {
    // Class initialisation triggers the shared library load, so the natives are bound before any
    // instance calls them; if loading failed, those calls throw UnsatisfiedLinkError.
    ImageEffects.loadNativeLibrary();
  }

  public WhirlAndPinch() {
    this.cache = BitmapPool.getInstance();
  }
}
