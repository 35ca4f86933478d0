/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "boost dark".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class BoostDarkEffect extends BaseEffect {

  BoostDarkEffect(String name) {
    super(name);
  }
}
