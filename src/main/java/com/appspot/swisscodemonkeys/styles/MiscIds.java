package com.appspot.swisscodemonkeys.styles;

/**
 * Declares two compile-time int constants in a final holder class.
 */
public final class MiscIds {
   public static final int firstMiscId = 0x7f030024;
   public static final int secondMiscId = 0x7f030028;
}
