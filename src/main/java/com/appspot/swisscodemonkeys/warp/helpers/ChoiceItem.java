/*
 * Holds one named option with a renderer for its icon. Equality and hashing use only the name, so
 * two items with the same name match whatever their icons.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import com.appspot.swisscodemonkeys.warp.render.Renderer;

/**
 * A single choice.
 */
public final class ChoiceItem {
  public final Renderer icon;
  public final String name;

  public ChoiceItem(String name, Renderer icon) {
    this.icon = icon;
    this.name = name;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }

    try {
      // Any object that is not a ChoiceItem fails the cast and compares unequal.
      return name.equals(((ChoiceItem) other).name);
    } catch (ClassCastException e) {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return name.hashCode();
  }
}
