/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "mirror horizontally".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class MirrorHorizontallyEffect extends BaseEffect {

  MirrorHorizontallyEffect(String name) {
    super(name);
  }
}
