/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "hue & saturation".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class HueSaturationEffect extends BaseEffect {

  HueSaturationEffect(String name) {
    super(name);
  }
}
