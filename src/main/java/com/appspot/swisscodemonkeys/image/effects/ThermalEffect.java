/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "thermal".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class ThermalEffect extends BaseEffect {

  ThermalEffect(String name) {
    super(name);
  }
}
