/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "water_reflection".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class WaterReflectionEffect extends BaseEffect {

  WaterReflectionEffect(String name) {
    super(name);
  }
}
