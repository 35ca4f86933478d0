/*
 * Collects a type string and a nested StrokeProto for a DeformCommand, either from another message
 * through mergeFrom or from a stream parsed by DeformCommand.PARSER. buildPartial passes its field
 * references and set bits to a new DeformCommand, so the builder and the built message share the
 * same type and command objects. build is the same call with no check.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Builder for {@link DeformCommand}.
 */
public final class DeformCommandBuilder
      extends GeneratedMessageLite.Builder<DeformCommand, DeformCommandBuilder>
      implements DeformCommandOrBuilder {
  // Construct using DeformCommand.newBuilder()
  DeformCommandBuilder() {
    super();
    // Both fields start non-null, so buildPartial never copies a null into a message.
    type_ = "";
    command_ = StrokeProto.getDefaultInstance();

  }

  private int bitField0_;
  private Object type_;
  private StrokeProto command_;

  static DeformCommandBuilder create() {
    return new DeformCommandBuilder();
  }

  @java.lang.Override
  public final DeformCommandBuilder clone() {
    // Snapshots through build, which runs no check, so cloning an empty builder also works.
    return new DeformCommandBuilder().mergeFrom(build());
  }

  /**
   * Runs no initialized check.
   */
  @java.lang.Override
  public final DeformCommand build() {
    return buildPartial();
  }

  @java.lang.Override
  public final DeformCommand buildPartial() {
    DeformCommand result = new DeformCommand(this, (byte) 0);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    // type_ and command_ are copied even when unset; their bits decide whether writeTo emits them.
    result.type_ = type_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.command_ = command_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  @java.lang.Override
  public final DeformCommandBuilder mergeFrom(DeformCommand other) {
    if (other == DeformCommand.getDefaultInstance()) return this;
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      bitField0_ |= 0x00000001;
      // Takes the other message's String or ByteString reference; a later merge simply replaces
      // it.
      type_ = other.type_;
    }
    if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
      StrokeProto value = other.command_;
      // Merge into an already set command, else take the other one.
      if (((bitField0_ & 0x00000002) == 0x00000002) &&
          command_ != StrokeProto.getDefaultInstance()) {
        command_ =
            StrokeProto.newBuilder(command_).mergeFrom(value).buildPartial();
      } else {
        // Reached when no command is set yet or it is the StrokeProto default instance; the other
        // message's command is taken by reference.
        command_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    // Unknown fields accumulate across merges rather than being replaced.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {

    return true;
  }

  @java.lang.Override
  public final DeformCommandBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      {
    return mergeFromInput(input, extensionRegistry);
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  private DeformCommandBuilder mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      {
    DeformCommand parsedMessage = null;
    try {
      parsedMessage = DeformCommand.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        // The DeformCommand stream constructor sets this before it throws, so the finally block
        // merges what was read.
        parsedMessage = (DeformCommand) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  @java.lang.Override
  public final DeformCommand getDefaultInstanceForType() {
    return DeformCommand.getDefaultInstance();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
