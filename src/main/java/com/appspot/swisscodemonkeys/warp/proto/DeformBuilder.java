/*
 * Collects the four optional floats of a DeformParams through setters, recording each set field as
 * a bit in bitField0_. buildPartial copies the values and the set bits into a new message.
 * mergeFrom copies the set fields of another message, or parses one from a stream through
 * DeformParams.PARSER; a failed parse still merges whatever was read before the exception leaves.
 * Each build call produces a separate snapshot, so the builder can keep changing afterwards.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

/**
 * Builder for {@link DeformParams}.
 */
public final class DeformBuilder
      extends GeneratedMessageLite.Builder<DeformParams, DeformBuilder>
      implements DeformParamsOrBuilder {
  // Construct using DeformParams.newBuilder()
  DeformBuilder() {
  }

  /**
   * Bits 1, 2, 4 and 8 stand for scale, rotation, translateX and translateY; a field whose bit is
   * clear is left out when the message is written.
   */
  private int bitField0_;
  private float scale_;
  private float rotation_;
  private float translateX_;
  private float translateY_;

  static DeformBuilder create() {
    return new DeformBuilder();
  }

  @java.lang.Override
  public final DeformBuilder clone() {
    // Copies through a built snapshot, so the clone has the same values, set bits and unknown
    // fields without sharing this builder's state.
    return new DeformBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final DeformParams build() {
    DeformParams result = buildPartial();
    // DeformParams.isInitialized always returns true, so this branch never throws and build
    // returns the same as buildPartial.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final DeformParams buildPartial() {
    DeformParams result = new DeformParams(this, (byte) 0);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    // Values are copied even when unset (they are then 0F), but only set bits are carried over;
    // after setRotation(90f) alone, to_bitField0_ is 0x2 and only field 2 is written.
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.scale_ = scale_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.rotation_ = rotation_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.translateX_ = translateX_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.translateY_ = translateY_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  @java.lang.Override
  public final DeformBuilder mergeFrom(DeformParams other) {
    // This is an identity check, so only the shared empty instance is skipped; any other message,
    // even with no fields set, still appends its unknown fields.
    if (other == DeformParams.getDefaultInstance()) return this;
    // Only set fields overwrite, so a field that is unset in other keeps this builder's value.
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      setScale(other.scale_);
    }
    if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
      setRotation(other.rotation_);
    }
    if (((other.bitField0_ & 0x00000004) == 0x00000004)) {
      setTranslateX(other.translateX_);
    }
    if (((other.bitField0_ & 0x00000008) == 0x00000008)) {
      setTranslateY(other.translateY_);
    }
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final DeformBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      {
    return mergeFromInput(input, extensionRegistry);
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  private DeformBuilder mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      {
    DeformParams parsedMessage = null;
    try {
      parsedMessage = DeformParams.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        // The DeformParams parsing constructor attaches itself as the unfinished message, so this
        // cast holds and the finally block merges the fields read before the failure.
        parsedMessage = (DeformParams) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public final DeformBuilder setScale(float value) {
      bitField0_ |= 0x00000001;
    scale_ = value;

    return this;
  }

  public final DeformBuilder setRotation(float value) {
      bitField0_ |= 0x00000002;
    rotation_ = value;

    return this;
  }

  public final DeformBuilder setTranslateX(float value) {
      bitField0_ |= 0x00000004;
    translateX_ = value;

    return this;
  }

  public final DeformBuilder setTranslateY(float value) {
      bitField0_ |= 0x00000008;
    translateY_ = value;

    return this;
  }

  @java.lang.Override
  public final DeformParams getDefaultInstanceForType() {
    return DeformParams.getDefaultInstance();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
