/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "mono".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class MonoEffect extends BaseEffect {

  MonoEffect(String name) {
    super(name);
  }
}
