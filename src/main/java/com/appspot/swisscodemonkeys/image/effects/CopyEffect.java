/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "copy".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class CopyEffect extends BaseEffect {

  CopyEffect(String name) {
    super(name);
  }
}
