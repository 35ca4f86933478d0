/*
 * Lists six deform kinds, each paired with a fixed wire number from 1 to 6; getNumber returns that
 * number rather than the ordinal, and DeformTypeConverter maps numbers back.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.Internal;

public enum DeformType implements Internal.EnumLite {
  DEFORM_UNDO(1),
  DEFORM_MOVE(2),
  DEFORM_GROW(3),
  DEFORM_SHRINK(4),
  DEFORM_SWIRL_CW(5),
  DEFORM_SWIRL_CCW(6);

  private static Internal.EnumLiteMap<DeformType>
      internalValueMap =
        new DeformTypeConverter();
  private final int value;
  private DeformType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
