package com.appspot.swisscodemonkeys.ids;

/**
 * Declares a single compile-time int constant, ButtonAttrId, in a final class.
 */
public final class AttrIds {
   public static final int ButtonAttrId = 0x7f010035;
}
