package com.appspot.swisscodemonkeys.ids;

/**
 * Declares a single compile-time int constant, ColorId, in a final class.
 */
public final class StringIds {
   public static final int ColorId = 0x7f0d0058;
}
