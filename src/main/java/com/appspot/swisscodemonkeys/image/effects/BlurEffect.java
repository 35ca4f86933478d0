/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "blur".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class BlurEffect extends BaseEffect {

  BlurEffect(String name) {
    super(name);
  }
}
