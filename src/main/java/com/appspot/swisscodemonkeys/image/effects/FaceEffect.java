/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "face".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class FaceEffect extends BaseEffect {

  FaceEffect(String name) {
    super(name);
  }
}
