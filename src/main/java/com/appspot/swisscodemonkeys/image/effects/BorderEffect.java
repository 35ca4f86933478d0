/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "border".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class BorderEffect extends BaseEffect {

  BorderEffect(String name) {
    super(name);
  }
}
