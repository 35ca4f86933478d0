/*
 * Collects the values of a ProtoFaceParams: thirteen numeric fields under bits 0x1 to 0x1000 and
 * nine point messages under bits 0x2000 to 0x200000, each bit in bitField0_ marking its field as
 * set. Each field has two or three setters that write the same value and the same bit, so calling
 * any of them marks that field present. buildPartial copies every value and bit into a new
 * message. mergeFrom(ProtoFaceParams) folds another message in, guided by that message's bits, and
 * the stream variant parses and merges, keeping a half-parsed message when parsing fails.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link ProtoFaceParams}; its field bits are those of the message.
 */
public final class ParamsProtoBuilder
    extends GeneratedMessageLite.Builder<ProtoFaceParams, ParamsProtoBuilder>
    implements MessageLiteOrBuilder {
  // Construct using ProtoFaceParams.newBuilder()
  ParamsProtoBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   */
  public int bitField0_;
  /**
   * These defaults are what a field holds while its bit is clear, and buildPartial copies them
   * into the message anyway. The message uses other names: leftEyeX/Y become startX/Y, rightEyeX/Y
   * become endX/Y, mouthX/Y become midX/Y, chinX/Y become tailX/Y, and imageWidth/Height become
   * width/height.
   */
  public int leftEyeX = 0;
  public int leftEyeY = 0;
  public int rightEyeX = 0;
  public int rightEyeY = 0;
  public int mouthX = 0;
  public int mouthY = 0;
  public int chinX = 0;
  public int chinY = 0;
  /**
   * This is the only float field, under bit 0x100.
   */
  public float eyeDistance = 0F;
  public int midPointX = 0;
  public int midPointY = 0;
  public int imageWidth = 0;
  public int imageHeight = 0;
  /**
   * Each point field starts as the shared default instance. The bits are 0x2000 startPoint, 0x4000
   * endPoint, 0x8000 midPoint, 0x10000 tailPoint, 0x20000 ctrlF, 0x40000 ctrlG, 0x80000 ctrlP,
   * 0x100000 topPoint and 0x200000 sidePoint. startPoint, endPoint, midPoint, ctrlF, ctrlG and
   * ctrlP have no setter here and get values only through mergeFrom.
   */
  public PointParams startPoint = PointParams.getDefaultInstance();
  public PointParams endPoint = PointParams.getDefaultInstance();
  public PointParams midPoint = PointParams.getDefaultInstance();
  public PointParams tailPoint = PointParams.getDefaultInstance();
  public PointParams ctrlF = PointParams.getDefaultInstance();
  public PointParams ctrlG = PointParams.getDefaultInstance();
  public PointParams ctrlP = PointParams.getDefaultInstance();
  /**
   * buildPartial writes topPoint to the message's handPoint and sidePoint to its pointX.
   */
  public PointParams topPoint = PointParams.getDefaultInstance();
  public PointParams sidePoint = PointParams.getDefaultInstance();

  /**
   * setLeftEyeX and setLeftX both write leftEyeX under bit 0x1, and whichever is called last wins.
   * Values are not range checked, so negative or off-image numbers are stored as given.
   */
  public final ParamsProtoBuilder setLeftEyeX(int value) {
    bitField0_ |= 0x00000001;
    leftEyeX = value;
    return this;
  }

  public final ParamsProtoBuilder setLeftX(int value) {
    bitField0_ |= 0x00000001;
    leftEyeX = value;
    return this;
  }

  /**
   * Each Y setter uses the bit after its X partner: 0x2 here, 0x8 for the right pair, 0x20 for the
   * mouth and 0x80 for the chin.
   */
  public final ParamsProtoBuilder setLeftEyeY(int value) {
    bitField0_ |= 0x00000002;
    leftEyeY = value;
    return this;
  }

  public final ParamsProtoBuilder setLeftY(int value) {
    bitField0_ |= 0x00000002;
    leftEyeY = value;
    return this;
  }

  public final ParamsProtoBuilder setRightEyeX(int value) {
    bitField0_ |= 0x00000004;
    rightEyeX = value;
    return this;
  }

  public final ParamsProtoBuilder setRightX(int value) {
    bitField0_ |= 0x00000004;
    rightEyeX = value;
    return this;
  }

  public final ParamsProtoBuilder setRightEyeY(int value) {
    bitField0_ |= 0x00000008;
    rightEyeY = value;
    return this;
  }

  public final ParamsProtoBuilder setRightY(int value) {
    bitField0_ |= 0x00000008;
    rightEyeY = value;
    return this;
  }

  /**
   * setMouthX and setBottomX share mouthX and bit 0x10; the message stores this as midX.
   */
  public final ParamsProtoBuilder setMouthX(int value) {
    bitField0_ |= 0x00000010;
    mouthX = value;
    return this;
  }

  public final ParamsProtoBuilder setBottomX(int value) {
    bitField0_ |= 0x00000010;
    mouthX = value;
    return this;
  }

  public final ParamsProtoBuilder setMouthY(int value) {
    bitField0_ |= 0x00000020;
    mouthY = value;
    return this;
  }

  public final ParamsProtoBuilder setBottomY(int value) {
    bitField0_ |= 0x00000020;
    mouthY = value;
    return this;
  }

  public final ParamsProtoBuilder setChinX(int value) {
    bitField0_ |= 0x00000040;
    chinX = value;
    return this;
  }

  /**
   * This writes chinX under bit 0x40, which the message stores as tailX.
   */
  public final ParamsProtoBuilder setArcX(int value) {
    bitField0_ |= 0x00000040;
    chinX = value;
    return this;
  }

  public final ParamsProtoBuilder setChinY(int value) {
    bitField0_ |= 0x00000080;
    chinY = value;
    return this;
  }

  public final ParamsProtoBuilder setArcY(int value) {
    bitField0_ |= 0x00000080;
    chinY = value;
    return this;
  }

  /**
   * setEyeDistance and setDistance share bit 0x100; NaN or infinity is stored unchecked.
   */
  public final ParamsProtoBuilder setEyeDistance(float value) {
    bitField0_ |= 0x00000100;
    eyeDistance = value;
    return this;
  }

  public final ParamsProtoBuilder setDistance(float value) {
    bitField0_ |= 0x00000100;
    eyeDistance = value;
    return this;
  }

  /**
   * Three setters write midPointX under bit 0x200: setMidPointX, setFaceCenterX and setCenterX.
   * The Y group below does the same under 0x400.
   */
  public final ParamsProtoBuilder setMidPointX(int value) {
    bitField0_ |= 0x00000200;
    midPointX = value;
    return this;
  }

  public final ParamsProtoBuilder setFaceCenterX(int value) {
    bitField0_ |= 0x00000200;
    midPointX = value;
    return this;
  }

  public final ParamsProtoBuilder setCenterX(int value) {
    bitField0_ |= 0x00000200;
    midPointX = value;
    return this;
  }

  public final ParamsProtoBuilder setMidPointY(int value) {
    bitField0_ |= 0x00000400;
    midPointY = value;
    return this;
  }

  public final ParamsProtoBuilder setFaceCenterY(int value) {
    bitField0_ |= 0x00000400;
    midPointY = value;
    return this;
  }

  public final ParamsProtoBuilder setCenterY(int value) {
    bitField0_ |= 0x00000400;
    midPointY = value;
    return this;
  }

  /**
   * Width uses bit 0x800 and height uses bit 0x1000; they are not checked against the coordinates
   * above.
   */
  public final ParamsProtoBuilder setImageWidth(int value) {
    bitField0_ |= 0x00000800;
    imageWidth = value;
    return this;
  }

  public final ParamsProtoBuilder setWidth(int value) {
    bitField0_ |= 0x00000800;
    imageWidth = value;
    return this;
  }

  public final ParamsProtoBuilder setImageHeight(int value) {
    bitField0_ |= 0x00001000;
    imageHeight = value;
    return this;
  }

  public final ParamsProtoBuilder setHeight(int value) {
    bitField0_ |= 0x00001000;
    imageHeight = value;
    return this;
  }

  /**
   * The point setters call build() before changing anything, so if it throws, the field and bit
   * stay as they were. The built point replaces the old one whole instead of merging with it.
   */
  public final ParamsProtoBuilder setTailPoint(PointBuilder builderForValue) {
    tailPoint = builderForValue.build();
    bitField0_ |= 0x00010000;
    return this;
  }

  public final ParamsProtoBuilder setOverlayEnd(PointBuilder builderForValue) {
    tailPoint = builderForValue.build();
    bitField0_ |= 0x00010000;
    return this;
  }

  /**
   * setHandPoint and setOverlayStart both write topPoint under bit 0x100000, which reaches the
   * message as handPoint.
   */
  public final ParamsProtoBuilder setHandPoint(PointBuilder builderForValue) {
    topPoint = builderForValue.build();
    bitField0_ |= 0x00100000;
    return this;
  }

  public final ParamsProtoBuilder setOverlayStart(PointBuilder builderForValue) {
    topPoint = builderForValue.build();
    bitField0_ |= 0x00100000;
    return this;
  }

  /**
   * setPointX, setSidePoint and setOverlayCenter all write sidePoint under bit 0x200000, which
   * reaches the message as pointX.
   */
  public final ParamsProtoBuilder setPointX(PointBuilder builderForValue) {
    sidePoint = builderForValue.build();
    bitField0_ |= 0x00200000;
    return this;
  }

  public final ParamsProtoBuilder setSidePoint(PointBuilder builderForValue) {
    sidePoint = builderForValue.build();
    bitField0_ |= 0x00200000;
    return this;
  }

  public final ParamsProtoBuilder setOverlayCenter(PointBuilder builderForValue) {
    sidePoint = builderForValue.build();
    bitField0_ |= 0x00200000;
    return this;
  }

  @java.lang.Override
  public final ParamsProtoBuilder clone() {
    // The fresh builder has no bits set, so the merge takes every set field of the snapshot as it
    // is, points included.
    return new ParamsProtoBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final ProtoFaceParams getDefaultInstanceForType() {
    return ProtoFaceParams.getDefaultInstance();
  }

  @java.lang.Override
  public final ProtoFaceParams build() {
    ProtoFaceParams result = buildPartial();
    // Throws when the built message reports itself uninitialized, unlike buildPartial, which never
    // checks.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final ProtoFaceParams buildPartial() {
    ProtoFaceParams result = new ProtoFaceParams(this, (byte) 0);
    result.startX = leftEyeX;
    result.startY = leftEyeY;
    result.endX = rightEyeX;
    result.endY = rightEyeY;
    result.midX = mouthX;
    result.midY = mouthY;
    result.tailX = chinX;
    result.tailY = chinY;
    result.eyeDistance = eyeDistance;
    result.midPointX = midPointX;
    result.midPointY = midPointY;
    result.width = imageWidth;
    result.height = imageHeight;
    result.startPoint = startPoint;
    result.endPoint = endPoint;
    result.midPoint = midPoint;
    result.tailPoint = tailPoint;
    result.ctrlF = ctrlF;
    result.ctrlG = ctrlG;
    result.ctrlP = ctrlP;
    result.handPoint = topPoint;
    result.pointX = sidePoint;
    // 0x3fffff is the low 22 bits, one for each field, so every field bit passes; for example,
    // 0x10003 (leftEyeX, leftEyeY, tailPoint) arrives unchanged.
    result.bitField0_ = bitField0_ & 0x003fffff;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final ParamsProtoBuilder mergeFrom(ProtoFaceParams other) {
    // This checks identity only, so an equal but distinct empty message still runs through every
    // check.
    if (other == ProtoFaceParams.getDefaultInstance()) return this;
    // A number is taken only when other has its bit set; for example, ours with leftEyeX=10 keeps
    // 10 when other's leftEyeX bit is clear, even though other holds 0.
    if ((other.bitField0_ & 0x00000001) != 0) {
      leftEyeX = other.startX;
      bitField0_ |= 0x00000001;
    }
    if ((other.bitField0_ & 0x00000002) != 0) {
      leftEyeY = other.startY;
      bitField0_ |= 0x00000002;
    }
    if ((other.bitField0_ & 0x00000004) != 0) {
      rightEyeX = other.endX;
      bitField0_ |= 0x00000004;
    }
    if ((other.bitField0_ & 0x00000008) != 0) {
      rightEyeY = other.endY;
      bitField0_ |= 0x00000008;
    }
    if ((other.bitField0_ & 0x00000010) != 0) {
      mouthX = other.midX;
      bitField0_ |= 0x00000010;
    }
    if ((other.bitField0_ & 0x00000020) != 0) {
      mouthY = other.midY;
      bitField0_ |= 0x00000020;
    }
    if ((other.bitField0_ & 0x00000040) != 0) {
      chinX = other.tailX;
      bitField0_ |= 0x00000040;
    }
    if ((other.bitField0_ & 0x00000080) != 0) {
      chinY = other.tailY;
      bitField0_ |= 0x00000080;
    }
    if ((other.bitField0_ & 0x00000100) != 0) {
      eyeDistance = other.eyeDistance;
      bitField0_ |= 0x00000100;
    }
    if ((other.bitField0_ & 0x00000200) != 0) {
      midPointX = other.midPointX;
      bitField0_ |= 0x00000200;
    }
    if ((other.bitField0_ & 0x00000400) != 0) {
      midPointY = other.midPointY;
      bitField0_ |= 0x00000400;
    }
    if ((other.bitField0_ & 0x00000800) != 0) {
      imageWidth = other.width;
      bitField0_ |= 0x00000800;
    }
    if ((other.bitField0_ & 0x00001000) != 0) {
      imageHeight = other.height;
      bitField0_ |= 0x00001000;
    }
    // Points set on both sides are merged field by field through a builder seeded with ours; for
    // example, ours with x set and other's with y set gives a point with both. If only other has
    // the point set, other's object replaces ours.
    if ((other.bitField0_ & 0x00002000) != 0) {
      startPoint = (bitField0_ & 0x00002000) != 0
          ? PointParams.newBuilder(startPoint).mergeFrom(other.startPoint).buildPartial() : other.startPoint;
      bitField0_ |= 0x00002000;
    }
    if ((other.bitField0_ & 0x00004000) != 0) {
      endPoint = (bitField0_ & 0x00004000) != 0
          ? PointParams.newBuilder(endPoint).mergeFrom(other.endPoint).buildPartial() : other.endPoint;
      bitField0_ |= 0x00004000;
    }
    if ((other.bitField0_ & 0x00008000) != 0) {
      midPoint = (bitField0_ & 0x00008000) != 0
          ? PointParams.newBuilder(midPoint).mergeFrom(other.midPoint).buildPartial() : other.midPoint;
      bitField0_ |= 0x00008000;
    }
    if ((other.bitField0_ & 0x00010000) != 0) {
      tailPoint = (bitField0_ & 0x00010000) != 0
          ? PointParams.newBuilder(tailPoint).mergeFrom(other.tailPoint).buildPartial() : other.tailPoint;
      bitField0_ |= 0x00010000;
    }
    if ((other.bitField0_ & 0x00020000) != 0) {
      ctrlF = (bitField0_ & 0x00020000) != 0
          ? PointParams.newBuilder(ctrlF).mergeFrom(other.ctrlF).buildPartial() : other.ctrlF;
      bitField0_ |= 0x00020000;
    }
    if ((other.bitField0_ & 0x00040000) != 0) {
      ctrlG = (bitField0_ & 0x00040000) != 0
          ? PointParams.newBuilder(ctrlG).mergeFrom(other.ctrlG).buildPartial() : other.ctrlG;
      bitField0_ |= 0x00040000;
    }
    if ((other.bitField0_ & 0x00080000) != 0) {
      ctrlP = (bitField0_ & 0x00080000) != 0
          ? PointParams.newBuilder(ctrlP).mergeFrom(other.ctrlP).buildPartial() : other.ctrlP;
      bitField0_ |= 0x00080000;
    }
    // Message and builder names cross here: topPoint merges from other.handPoint, and sidePoint
    // merges from other.pointX below.
    if ((other.bitField0_ & 0x00100000) != 0) {
      topPoint = (bitField0_ & 0x00100000) != 0
          ? PointParams.newBuilder(topPoint).mergeFrom(other.handPoint).buildPartial() : other.handPoint;
      bitField0_ |= 0x00100000;
    }
    if ((other.bitField0_ & 0x00200000) != 0) {
      sidePoint = (bitField0_ & 0x00200000) != 0
          ? PointParams.newBuilder(sidePoint).mergeFrom(other.pointX).buildPartial() : other.pointX;
      bitField0_ |= 0x00200000;
    }
    // Other's unrecognised bytes are appended after ours, so nothing read earlier is lost.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    // The builder never reports missing fields.
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final ParamsProtoBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    ProtoFaceParams parsedMessage = null;
    try {
      // If parsing throws, the finally block still merges whatever was recovered before the
      // exception propagates. Only InvalidProtocolBufferException carries a partial message; any
      // other throwable merges nothing.
      parsedMessage = ProtoFaceParams.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (ProtoFaceParams) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to the erased T lets the original checked throwable escape unchanged; the
    // return type only lets the caller write "throw sneakyThrow(e)".
    throw (T) thrown;
  }
}
