/*
 * Declares an empty final class with no members.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

public final class Blank {
  }
