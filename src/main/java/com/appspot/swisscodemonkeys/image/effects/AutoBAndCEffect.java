/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "auto b_and_c".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class AutoBAndCEffect extends BaseEffect {

  AutoBAndCEffect(String name) {
    super(name);
  }
}
