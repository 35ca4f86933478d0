/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "negative".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class NegativeEffect extends BaseEffect {

  NegativeEffect(String name) {
    super(name);
  }
}
