/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "blur circle".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class BlurCircleEffect extends BaseEffect {

  BlurCircleEffect(String name) {
    super(name);
  }
}
