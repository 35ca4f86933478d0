/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "cross process".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class CrossProcessEffect extends BaseEffect {

  CrossProcessEffect(String name) {
    super(name);
  }
}
