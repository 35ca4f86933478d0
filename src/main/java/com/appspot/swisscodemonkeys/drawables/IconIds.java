/*
 * Declares a single compile-time int constant, IconId, inside a final holder class.
 */
package com.appspot.swisscodemonkeys.drawables;

public final class IconIds {
   public static final int IconId = 0x7f0200b5;
}
