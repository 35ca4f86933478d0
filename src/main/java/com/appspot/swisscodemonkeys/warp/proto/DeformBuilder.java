package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UninitializedMessageException;

/**
 * Builder for {@link DeformParams}.
 */
public final class DeformBuilder
      extends GeneratedMessageLite.Builder
      implements DeformParamsOrBuilder {
  // Construct using DeformParams.newBuilder()
  DeformBuilder() {
  }

  /**
   * Same presence bits as in DeformParams; only the setters turn them on.
   */
  private int bitField0_;
  private float x_;
  private float y_;
  private float z_;
  private float w_;

  static DeformBuilder create() {
    return new DeformBuilder();
  }

  @java.lang.Override
  public final GeneratedMessageLite.Builder c() {
    // Copies by building a partial message and merging it into a new builder.
    return new DeformBuilder().mergeFrom(buildPartial());
  }
  @java.lang.Override
  public final Object clone() {
    return new DeformBuilder().mergeFrom(buildPartial());
  }
  @Override
  public final AbstractMessageLite.Builder d() {
    return new DeformBuilder().mergeFrom(buildPartial());
  }

  public final DeformParams build() {
    DeformParams result = buildPartial();
    if (!result.b()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  public final DeformParams buildPartial() {
    DeformParams result = new DeformParams(this, (byte) 0);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.x_ = x_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.y_ = y_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.z_ = z_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.w_ = w_;
    // Values are copied even when unset; the bits alone decide what is written.
    result.bitField0_ = to_bitField0_;
    return result;
  }

  public final DeformBuilder mergeFrom(DeformParams other) {
    // Merging the default instance changes nothing, so it returns at once.
    if (other == DeformParams.getDefaultInstance()) return this;
    // Only fields set in other overwrite this builder's values.
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      setX(other.x_);
    }
    if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
      setY(other.y_);
    }
    if (((other.bitField0_ & 0x00000004) == 0x00000004)) {
      setZ(other.z_);
    }
    if (((other.bitField0_ & 0x00000008) == 0x00000008)) {
      setW(other.w_);
    }
    this.unknownFields = this.unknownFields.concat(other.unknownFields);
    return this;
  }

  @Override
  public final boolean b() {
    return true;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFrom(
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
      parsedMessage = DeformParams.PARSER.a(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage = (DeformParams) ((InvalidProtocolBufferException) e).unfinishedMessage;
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public final DeformBuilder setX(float value) {
      bitField0_ |= 0x00000001;
    x_ = value;

    return this;
  }

  public final DeformBuilder setY(float value) {
      bitField0_ |= 0x00000002;
    y_ = value;

    return this;
  }

  public final DeformBuilder setZ(float value) {
      bitField0_ |= 0x00000004;
    z_ = value;

    return this;
  }

  public final DeformBuilder setW(float value) {
      bitField0_ |= 0x00000008;
    w_ = value;

    return this;
  }

  @Override
  public final MessageLite e() {
    return buildPartial();
  }

  @Override
  public final MessageLite f() {
    return build();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
