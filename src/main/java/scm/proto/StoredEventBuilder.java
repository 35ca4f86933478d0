package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link StoredEvent}; its field bits are those of the message.
 */
public final class StoredEventBuilder
    extends GeneratedMessageLite.Builder<StoredEvent, StoredEventBuilder>
    implements MessageLiteOrBuilder {
  // Construct using StoredEvent.newBuilder()
  StoredEventBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   */
  public int bitField0_;
  public Event event = Event.getDefaultInstance();
  public boolean sent = false;
  public int status = 0;

  public final StoredEventBuilder setSent(boolean value) {
    // The bit is set even for false, so an explicit false is still present and written.
    bitField0_ |= 0x00000002;
    sent = value;
    return this;
  }

  @java.lang.Override
  public final StoredEventBuilder clone() {
    return new StoredEventBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final StoredEvent getDefaultInstanceForType() {
    return StoredEvent.getDefaultInstance();
  }

  @java.lang.Override
  public final StoredEvent build() {
    StoredEvent result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final StoredEvent buildPartial() {
    StoredEvent result = new StoredEvent(this, (byte) 0);
    // The event is shared by reference; messages are not changed after building.
    result.event = event;
    result.sent = sent;
    result.status = status;
    // The mask 0x7 keeps the three presence bits.
    result.bitField0_ = bitField0_ & 0x00000007;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final StoredEventBuilder mergeFrom(StoredEvent other) {
    if (other == StoredEvent.getDefaultInstance()) return this;
    if ((other.bitField0_ & 0x00000001) != 0) {
      // When both sides have event, the two are merged field by field; otherwise other's event is
      // taken as is.
      event = (bitField0_ & 0x00000001) != 0
          ? Event.newBuilder(event).mergeFrom(other.event).buildPartial() : other.event;
      bitField0_ |= 0x00000001;
    }
    if ((other.bitField0_ & 0x00000002) != 0) {
      sent = other.sent;
      bitField0_ |= 0x00000002;
    }
    if ((other.bitField0_ & 0x00000004) != 0) {
      // status is replaced, not combined.
      status = other.status;
      bitField0_ |= 0x00000004;
    }
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final StoredEventBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    StoredEvent parsedMessage = null;
    try {
      parsedMessage = StoredEvent.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (StoredEvent) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      // On success this merges the whole message. On a parse error it merges what was read before
      // the error, and the exception still propagates.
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
