package com.appspot.swisscodemonkeys.effects;

/**
 * Declares no methods, so holders can only store or pass it on.
 */
public interface SelectionListener {
}
