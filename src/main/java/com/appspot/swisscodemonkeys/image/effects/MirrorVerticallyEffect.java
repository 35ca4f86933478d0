/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "mirror vertically".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class MirrorVerticallyEffect extends BaseEffect {

  MirrorVerticallyEffect(String name) {
    super(name);
  }
}
