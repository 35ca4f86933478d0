/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "pointillize".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class PointillizeEffect extends BaseEffect {

  PointillizeEffect(String name) {
    super(name);
  }
}
