package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link Overlay}; its field bits are those of the message.
 */
public final class OverlayBuilder
    extends GeneratedMessageLite.Builder<Overlay, OverlayBuilder>
    implements MessageLiteOrBuilder {
  // Construct using Overlay.newBuilder()
  OverlayBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   */
  public int bitField0;
  /**
   * Value and presence are kept apart: a value here is written only if its bit in bitField0 is
   * set.
   */
  public int id = 0;
  public Object url = "";

  public final OverlayBuilder setId(int value) {
    // Bit 0x1 marks field 1 as present, so it is written even when the id is 0.
    bitField0 |= 0x00000001;
    id = value;
    return this;
  }

  @java.lang.Override
  public final OverlayBuilder clone() {
    // Only fields whose bit is set survive the round trip; unset values in the clone go back to
    // the defaults.
    return new OverlayBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final Overlay getDefaultInstanceForType() {
    return Overlay.getDefaultInstance();
  }

  @java.lang.Override
  public final Overlay build() {
    Overlay result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final Overlay buildPartial() {
    Overlay result = new Overlay(this, (byte) 0);
    result.id = id;
    result.url = url;
    // 0x11 keeps only the bits of field 1 (0x1) and field 5 (0x10).
    result.bitField0_ = bitField0 & 0x00000011;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final OverlayBuilder mergeFrom(Overlay other) {
    // Identity check only; any other empty overlay still goes through the merge below.
    if (other == Overlay.getDefaultInstance()) return this;
    if ((other.bitField0_ & 0x00000001) != 0) {
      id = other.id;
      bitField0 |= 0x00000001;
    }
    if ((other.bitField0_ & 0x00000010) != 0) {
      url = other.url;
      bitField0 |= 0x00000010;
    }
    // Unknown fields are appended, never replaced.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final OverlayBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    Overlay parsedMessage = null;
    try {
      parsedMessage = Overlay.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      // Only a parse error carries an unfinished message; any other failure merges nothing.
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (Overlay) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        // Runs before the exception leaves, so fields read before the error stay in this builder.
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
