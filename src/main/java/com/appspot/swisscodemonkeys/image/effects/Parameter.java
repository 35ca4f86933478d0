/*
 * Generic base for effect parameters; carries only a public, mutable name.
 */
package com.appspot.swisscodemonkeys.image.effects;

public abstract class Parameter<T> {
  
  public String name;
}
