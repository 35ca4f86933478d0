/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "solarize".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class SolarizeEffect extends BaseEffect {

  SolarizeEffect(String name) {
    super(name);
  }
}
