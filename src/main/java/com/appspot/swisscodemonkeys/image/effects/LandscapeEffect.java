/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "landscape".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class LandscapeEffect extends BaseEffect {

  LandscapeEffect(String name) {
    super(name);
  }
}
