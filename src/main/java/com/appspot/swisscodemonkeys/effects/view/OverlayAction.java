/*
 * Marker interface with no methods; ModifyEffectView only stores an instance of it.
 */
package com.appspot.swisscodemonkeys.effects.view;

public interface OverlayAction {
}
