package com.quabetra;

/**
 * Declares a single compile-time int constant, DrawableId, in a final class.
 */
public final class ImageIds {
   public static final int DrawableId = 0x7f020079;
}
