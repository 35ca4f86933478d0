/*
 * Abstract root for the effect classes, storing the name each subclass passes up.
 */
package com.appspot.swisscodemonkeys.image.effects;

public abstract class BaseEffect {
  private final String name;

  public BaseEffect(final String name) {
    this.name = name;
  }
}
