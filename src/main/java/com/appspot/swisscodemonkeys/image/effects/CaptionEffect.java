/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "caption".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class CaptionEffect extends BaseEffect {

  CaptionEffect(String name) {
    super(name);
  }
}
