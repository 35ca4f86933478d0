/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "white vignette".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class WhiteVignetteEffect extends BaseEffect {

  WhiteVignetteEffect(String name) {
    super(name);
  }
}
