package com.appspot.swisscodemonkeys.ids;

/**
 * Declares a public final class with no declared members at all.
 */
public final class Placeholder {
}
