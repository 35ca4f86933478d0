/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "round corner".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class RoundCornerEffect extends BaseEffect {

  RoundCornerEffect(String name) {
    super(name);
  }
}
