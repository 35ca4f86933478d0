/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "pinch".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class PinchEffect extends BaseEffect {

  PinchEffect(String name) {
    super(name);
  }
}
