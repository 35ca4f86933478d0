/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "flip horizontally".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class FlipHorizontallyEffect extends BaseEffect {

  FlipHorizontallyEffect(String name) {
    super(name);
  }
}
