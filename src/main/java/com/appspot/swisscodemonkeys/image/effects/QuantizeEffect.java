/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "quantize".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class QuantizeEffect extends BaseEffect {

  QuantizeEffect(String name) {
    super(name);
  }
}
