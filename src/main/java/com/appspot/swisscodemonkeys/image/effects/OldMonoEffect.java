/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "old mono".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class OldMonoEffect extends BaseEffect {

  OldMonoEffect(String name) {
    super(name);
  }
}
