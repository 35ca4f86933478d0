package com.appspot.swisscodemonkeys.ids;

/**
 * Declares three compile-time int constants in a final holder class.
 */
public final class LayoutIds {
   public static final int firstLayoutId = 0x7f030020;
   public static final int secondLayoutId = 0x7f030029;
   public static final int thirdLayoutId = 0x7f030036;
}
