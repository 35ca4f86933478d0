/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "color_accent".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class ColorAccentEffect extends BaseEffect {

  ColorAccentEffect(String name) {
    super(name);
  }
}
