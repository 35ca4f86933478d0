/*
 * Builds a fixed face layout for a 320 by 440 image once, when the class loads.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import com.appspot.swisscodemonkeys.warp.proto.ParamsProtoBuilder;
import com.appspot.swisscodemonkeys.warp.proto.PointParams;
import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;

/**
 * The default settings.
 */
public final class DefaultSettings {
  /** The default face configuration. */
  public static final ProtoFaceParams DEFAULTS;

  static {
    final ParamsProtoBuilder builder = ProtoFaceParams.newBuilder();
    builder.setLeftEyeX(112);
    builder.setLeftEyeY(184);
    builder.setRightEyeX(203);
    builder.setRightEyeY(184);
    builder.setMouthX(160);
    builder.setMouthY(283);
    builder.setChinX(160);
    builder.setChinY(352);
    // Worked from the values just set: 203 - 112 = 91.
    builder.setEyeDistance(builder.rightEyeX - builder.leftEyeX);
    builder.setMidPointX(160);
    builder.setMidPointY(184);
    // The top point is built here and then written straight into the builder field, instead of
    // going through a setter like the side point below.
    final PointParams topPoint = PointParams.newBuilder().setX(160).setY(32).build();
    if (topPoint == null) {
      throw new NullPointerException();
    }
    builder.topPoint = topPoint;
    builder.bitField0_ |= 0x100000;
    builder.setSidePoint(PointParams.newBuilder().setX(258).setY(192));
    builder.setImageWidth(320);
    builder.setImageHeight(440);
    // The built params are stored in the shared constant, which every caller reads.
    DEFAULTS = builder.build();
  }
}
