package com.appspot.swisscodemonkeys.effects;

/**
 * Declares a public interface type with no methods of its own.
 */
public interface ItemClickCallback {
}
