/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "auto contrast".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class AutoContrastEffect extends BaseEffect {

  AutoContrastEffect(String name) {
    super(name);
  }
}
