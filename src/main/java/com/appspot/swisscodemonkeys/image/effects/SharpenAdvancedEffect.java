/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "sharpen advanced".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class SharpenAdvancedEffect extends BaseEffect {

  SharpenAdvancedEffect(String name) {
    super(name);
  }
}
