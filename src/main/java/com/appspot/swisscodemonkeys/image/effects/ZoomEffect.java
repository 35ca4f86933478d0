/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "zoom".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class ZoomEffect extends BaseEffect {

  ZoomEffect(String name) {
    super(name);
  }
}
