/*
 * Declares an empty final class with no members.
 */
package com.appspot.swisscodemonkeys.warp.proto;

public final class DeformProtos {}
