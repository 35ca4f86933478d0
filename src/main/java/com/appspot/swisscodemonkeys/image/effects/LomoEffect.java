/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "lomo".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class LomoEffect extends BaseEffect {

  LomoEffect(String name) {
    super(name);
  }
}
