/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "square".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class SquareEffect extends BaseEffect {

  SquareEffect(String name) {
    super(name);
  }
}
