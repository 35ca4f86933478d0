/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "gaussian blur".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class GaussianBlurEffect extends BaseEffect {

  GaussianBlurEffect(String name) {
    super(name);
  }
}
