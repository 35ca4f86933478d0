/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "fisheye".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class FisheyeEffect extends BaseEffect {

  FisheyeEffect(String name) {
    super(name);
  }
}
