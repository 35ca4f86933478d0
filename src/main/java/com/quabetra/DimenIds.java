package com.quabetra;

/**
 * Declares a single compile-time int constant, DimenId, in a final class.
 */
public final class DimenIds {
   public static final int DimenId = 0x7f07005b;
}
