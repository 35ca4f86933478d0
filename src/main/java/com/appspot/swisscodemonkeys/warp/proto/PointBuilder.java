/*
 * Collects the optional x and y floats of a PointParams, marking each set field with bit 1 or 2 in
 * bitField0_, and copies them into new messages. Fields arrive through setX and setY, from another
 * PointParams through mergeFrom, or from a stream through PointParams.PARSER. A failed parse still
 * merges the part read before the exception leaves. Each build produces a separate snapshot.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

/**
 * Builder for {@link PointParams}.
 */
public final class PointBuilder
      extends GeneratedMessageLite.Builder<PointParams, PointBuilder>
      implements PointParamsOrBuilder {
  // Construct using PointParams.newBuilder()
  PointBuilder() {
  }

  /**
   * Bit 1 stands for x and bit 2 for y; only fields with a set bit are written.
   */
  private int bitField0_;
  private float x;
  private float y;

  static PointBuilder create() {
    return new PointBuilder();
  }

  @java.lang.Override
  public final PointBuilder clone() {
    // The built snapshot keeps the values, set bits and unknown fields without sharing the
    // builder.
    return new PointBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final PointParams build() {
    PointParams result = buildPartial();
    // PointParams.isInitialized always returns true, so build behaves like buildPartial.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final PointParams buildPartial() {
    PointParams result = new PointParams(this, (byte) 0);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    // Values are copied whether set or not; after setY(2f) alone, the result has bits 0x2 and x =
    // 0F, and only field 2 is written.
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.x = x;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.y = y;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  @java.lang.Override
  public final PointBuilder mergeFrom(PointParams other) {
    // Identity check against the shared empty instance; any other message with no set fields still
    // appends its unknown fields.
    if (other == PointParams.getDefaultInstance()) return this;
    // A field that is unset in other keeps this builder's current value.
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      setX(other.x);
    }
    if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
      setY(other.y);
    }
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final PointBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      {
    return mergeFromInput(input, extensionRegistry);
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  private PointBuilder mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      {
    PointParams parsedMessage = null;
    try {
      parsedMessage = PointParams.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        // The PointParams parsing constructor sets this before it throws, so the finally block
        // merges the fields read so far.
        parsedMessage = (PointParams) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public final PointBuilder setX(float value) {
    bitField0_ |= 0x00000001;
    x = value;

    return this;
  }

  public final PointBuilder setY(float value) {
    bitField0_ |= 0x00000002;
    y = value;

    return this;
  }

  @java.lang.Override
  public final PointParams getDefaultInstanceForType() {
    return PointParams.getDefaultInstance();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
