/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "vignette".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class VignetteEffect extends BaseEffect {

  VignetteEffect(String name) {
    super(name);
  }
}
