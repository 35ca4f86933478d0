/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "ragged border".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class RaggedBorderEffect extends BaseEffect {

  RaggedBorderEffect(String name) {
    super(name);
  }
}
