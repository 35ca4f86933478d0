/*
 * Integer Parameter exposing one mutable public value, with no bounds fields.
 */
package com.appspot.swisscodemonkeys.image.effects;

public final class IntParameter extends Parameter<Integer> {
  public int value;
}
