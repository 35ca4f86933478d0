/*
 * Declares four compile-time int constants in a final holder class. Because they are static final,
 * their values are inlined into the classes that use them.
 */
package com.appspot.swisscodemonkeys.drawables;

public final class RawIds {
   public static final int firstRawId = 0x7f03002a;
   public static final int secondRawId = 0x7f03002b;
   public static final int thirdRawId = 0x7f03002f;
   public static final int fourthRawId = 0x7f030052;
}
