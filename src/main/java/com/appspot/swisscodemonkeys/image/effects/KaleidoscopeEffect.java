/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "kaleidoscope".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class KaleidoscopeEffect extends BaseEffect {

  KaleidoscopeEffect(String name) {
    super(name);
  }
}
