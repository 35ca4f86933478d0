package com.appspot.swisscodemonkeys.ids;

/**
 * Declares a single compile-time int constant, MenuItemId, in a final class.
 */
public final class MenuIds {
   public static final int MenuItemId = 0x7f0900a8;
}
