/*
 * Assembles StrokeProto messages: values go into the public fields directly or through the two
 * setters, and bitField0_ decides which of them the built message will write. mergeFrom folds in
 * another message field by field, and its stream form parses a message and merges it, even when
 * parsing stops part way. clone and build both go through buildPartial.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link StrokeProto}; its fields and bits are those of the message, and callers may
 * set them directly.
 */
public final class StrokeProtoBuilder
    extends GeneratedMessageLite.Builder<StrokeProto, StrokeProtoBuilder>
    implements MessageLiteOrBuilder {
  // Construct using StrokeProto.newBuilder()
  StrokeProtoBuilder() {
  }

  public int bitField0_;
  /**
   * These defaults match StrokeProto.initFields, so an unset field reads the same in a builder as
   * in a parsed message.
   */
  public DeformParams start_ = DeformParams.getDefaultInstance();
  public DeformParams end_ = DeformParams.getDefaultInstance();
  public int minAlpha_;
  public int maxAlpha_;
  public Object name_ = "";
  public Amount metadata_ = Amount.getDefaultInstance();
  public WarpParams params_ = WarpParams.getDefaultInstance();

  /**
   * The bit must go with the value: minAlpha_ assigned directly is left out of the built message's
   * output and out of mergeFrom.
   */
  public final StrokeProtoBuilder setMinAlpha(int value) {
    bitField0_ |= 0x00000004;
    minAlpha_ = value;
    return this;
  }

  public final StrokeProtoBuilder setMaxAlpha(int value) {
    bitField0_ |= 0x00000008;
    maxAlpha_ = value;
    return this;
  }

  @java.lang.Override
  public final StrokeProtoBuilder clone() {
    // Round-trips through a message, so only fields with their bits set survive: a builder holding
    // minAlpha_ = 5 with bit 0x4 clear clones to minAlpha_ = 0.
    return new StrokeProtoBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final StrokeProto getDefaultInstanceForType() {
    return StrokeProto.getDefaultInstance();
  }

  @java.lang.Override
  public final StrokeProto build() {
    return buildChecked();
  }

  public final StrokeProto buildChecked() {
    StrokeProto result = buildPartial();
    // StrokeProto.isInitialized always returns true, so this branch is never taken.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final StrokeProto buildPartial() {
    StrokeProto result = new StrokeProto(this, (byte) 0);
    // The result refers to the same nested message and name objects as this builder rather than to
    // copies.
    result.start_ = start_;
    result.end_ = end_;
    result.minAlpha_ = minAlpha_;
    result.maxAlpha_ = maxAlpha_;
    result.name_ = name_;
    result.metadata_ = metadata_;
    result.params_ = params_;
    result.bitField0_ = bitField0_;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged.
   */
  @java.lang.Override
  public final StrokeProtoBuilder mergeFrom(StrokeProto other) {
    // Identity check only; a distinct message with nothing set takes the full path and changes
    // nothing.
    if (other == StrokeProto.getDefaultInstance()) return this;
    int bits = other.bitField0_;
    if ((bits & 0x00000001) != 0) {
      // The test reads this builder's own bits, which are only combined with other's at the end:
      // if start_ is set on both sides the two are merged, otherwise other.start_ is taken as is.
      start_ = (bitField0_ & 0x00000001) != 0
          ? DeformParams.newBuilder(start_).mergeFrom(other.start_).buildPartial() : other.start_;
    }
    if ((bits & 0x00000002) != 0) {
      end_ = (bitField0_ & 0x00000002) != 0
          ? DeformParams.newBuilder(end_).mergeFrom(other.end_).buildPartial() : other.end_;
    }
    if ((bits & 0x00000004) != 0) {
      minAlpha_ = other.minAlpha_;
    }
    if ((bits & 0x00000008) != 0) {
      maxAlpha_ = other.maxAlpha_;
    }
    if ((bits & 0x00000010) != 0) {
      name_ = other.name_;
    }
    if ((bits & 0x00000020) != 0) {
      metadata_ = (bitField0_ & 0x00000020) != 0
          ? Amount.toBuilder(metadata_).mergeFrom(other.metadata_).buildPartial()
          : other.metadata_;
    }
    if ((bits & 0x00000040) != 0) {
      params_ = (bitField0_ & 0x00000040) != 0
          ? params_.toBuilder().mergeFrom(other.params_).buildPartial() : other.params_;
    }
    bitField0_ |= bits;
    // other's unknown bytes are appended after this builder's.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final StrokeProtoBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    StrokeProto parsedMessage = null;
    try {
      parsedMessage = StrokeProto.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (StrokeProto) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      // Runs on both paths: it merges the full message on success, or the partial message on
      // InvalidProtocolBufferException before that exception leaves; any other throwable merges
      // nothing.
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
