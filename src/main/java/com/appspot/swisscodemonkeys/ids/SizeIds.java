package com.appspot.swisscodemonkeys.ids;

/**
 * Declares three compile-time int constants, and EffectsApplication passes appKeyId to getString.
 */
public final class SizeIds {
   public static final int appKeyId = 0x7f07005a;
   public static final int secondSizeId = 0x7f070096;
   public static final int thirdSizeId = 0x7f070098;
}
