/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "dropshadow".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class DropShadowEffect extends BaseEffect {

  DropShadowEffect(String name) {
    super(name);
  }
}
