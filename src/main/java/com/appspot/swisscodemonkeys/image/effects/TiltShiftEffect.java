/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "tilt shift".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class TiltShiftEffect extends BaseEffect {

  TiltShiftEffect(String name) {
    super(name);
  }
}
