/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "sepia".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class SepiaEffect extends BaseEffect {

  SepiaEffect(String name) {
    super(name);
  }
}
