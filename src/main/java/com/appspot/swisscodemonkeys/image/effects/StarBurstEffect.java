/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "star_burst".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class StarBurstEffect extends BaseEffect {

  StarBurstEffect(String name) {
    super(name);
  }
}
