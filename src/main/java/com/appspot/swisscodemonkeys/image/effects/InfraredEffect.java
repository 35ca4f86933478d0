/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "infrared".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class InfraredEffect extends BaseEffect {

  InfraredEffect(String name) {
    super(name);
  }
}
