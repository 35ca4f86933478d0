package com.appspot.swisscodemonkeys.styles;

/**
 * Declares two compile-time int constants in a final holder class.
 */
public final class TextIds {
   public static final int firstTextId = 0x7f070057;
   public static final int secondTextId = 0x7f07007e;
}
