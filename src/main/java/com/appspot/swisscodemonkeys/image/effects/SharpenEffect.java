/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "sharpen".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class SharpenEffect extends BaseEffect {

  SharpenEffect(String name) {
    super(name);
  }
}
