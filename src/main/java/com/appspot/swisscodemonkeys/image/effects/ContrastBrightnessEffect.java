/*
 * Name-only BaseEffect subclass; ImageEffects creates its instance as "contrast & brightness".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class ContrastBrightnessEffect extends BaseEffect {

  ContrastBrightnessEffect(String name) {
    super(name);
  }
}
