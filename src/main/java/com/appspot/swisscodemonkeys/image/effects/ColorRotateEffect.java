/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "color rotate".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class ColorRotateEffect extends BaseEffect {

  ColorRotateEffect(String name) {
    super(name);
  }
}
