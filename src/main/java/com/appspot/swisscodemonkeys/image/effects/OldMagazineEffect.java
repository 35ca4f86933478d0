/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "old magazine".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class OldMagazineEffect extends BaseEffect {

  OldMagazineEffect(String name) {
    super(name);
  }
}
