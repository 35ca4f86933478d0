/*
 * Name-only BaseEffect subclass; ImageEffects creates its static instance as "light tunnel".
 */
package com.appspot.swisscodemonkeys.image.effects;

final class LightTunnelEffect extends BaseEffect {

  LightTunnelEffect(String name) {
    super(name);
  }
}
