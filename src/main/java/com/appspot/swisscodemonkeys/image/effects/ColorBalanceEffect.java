/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "color balance".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class ColorBalanceEffect extends BaseEffect {

  ColorBalanceEffect(String name) {
    super(name);
  }
}
