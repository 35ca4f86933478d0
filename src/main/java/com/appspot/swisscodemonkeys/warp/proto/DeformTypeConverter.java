/*
 * Maps a wire number back to its DeformType by scanning every constant; numbers outside 1 to 6
 * return null.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.Internal;

final class DeformTypeConverter implements Internal.EnumLiteMap<DeformType> {
  @Override
  public DeformType findValueByNumber(int number) {
    for (DeformType type : DeformType.values()) {
      if (type.getNumber() == number) {
        return type;
      }
    }
    return null;
  }
}
