package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import java.util.List;

/**
 * An in-memory effect to be applied to a bitmap.
 */
public interface Effect {

  /**
   * Applies this effect to the given bitmap, returning the result.
   */
  public Bitmap apply(Bitmap bitmap);

  /**
   * Returns the adjustable parameters of this effect.
   */
  public List<Parameter<?>> getParameters();
}
