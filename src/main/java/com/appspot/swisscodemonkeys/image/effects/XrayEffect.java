/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance under "xray".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class XrayEffect extends BaseEffect {

  XrayEffect(String name) {
    super(name);
  }
}
