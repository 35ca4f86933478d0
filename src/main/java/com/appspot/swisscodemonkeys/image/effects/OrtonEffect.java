/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "orton".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class OrtonEffect extends BaseEffect {

  OrtonEffect(String name) {
    super(name);
  }
}
