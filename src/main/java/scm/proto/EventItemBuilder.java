package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link EventItem}; its field bits are those of the message.
 */
public final class EventItemBuilder
    extends GeneratedMessageLite.Builder<EventItem, EventItemBuilder>
    implements MessageLiteOrBuilder {
  // Construct using EventItem.newBuilder()
  EventItemBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   */
  public int bitField0;
  /**
   * Value and presence are kept apart: a value here is written only if its bit in bitField0 is
   * set.
   */
  public int type = 0;
  public Object value = "";

  public final EventItemBuilder setType(int value) {
    // Bit 0x1 marks field 1 as present, so it is written even when the value is 0.
    bitField0 |= 0x00000001;
    type = value;
    return this;
  }

  @java.lang.Override
  public final EventItemBuilder clone() {
    // Only fields whose bit is set survive the round trip; unset values in the clone go back to
    // the defaults.
    return new EventItemBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final EventItem getDefaultInstanceForType() {
    return EventItem.getDefaultInstance();
  }

  @java.lang.Override
  public final EventItem build() {
    EventItem result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final EventItem buildPartial() {
    EventItem result = new EventItem(this, (byte) 0);
    result.type = type;
    result.value = value;
    // 0x5 keeps only the bits of field 1 (0x1) and field 3 (0x4).
    result.bitField0_ = bitField0 & 0x00000005;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final EventItemBuilder mergeFrom(EventItem other) {
    // Identity check only; any other empty message still goes through the merge below.
    if (other == EventItem.getDefaultInstance()) return this;
    if ((other.bitField0_ & 0x00000001) != 0) {
      type = other.type;
      bitField0 |= 0x00000001;
    }
    if ((other.bitField0_ & 0x00000004) != 0) {
      value = other.value;
      bitField0 |= 0x00000004;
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
  public final EventItemBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    EventItem parsedMessage = null;
    try {
      parsedMessage = EventItem.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      // Only a parse error carries an unfinished message; any other failure merges nothing.
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (EventItem) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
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
