/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "flip vertically".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class FlipVerticallyEffect extends BaseEffect {

  FlipVerticallyEffect(String name) {
    super(name);
  }
}
