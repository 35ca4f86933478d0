/*
 * Float Parameter exposing mutable value, min and max; nothing here clamps value.
 */
package com.appspot.swisscodemonkeys.image.effects;

public final class FloatParameter extends Parameter<Float> {
  public float value;
  public float min;
  public float max;
}
