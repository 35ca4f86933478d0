/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "old".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class OldEffect extends BaseEffect {

  OldEffect(String name) {
    super(name);
  }
}
