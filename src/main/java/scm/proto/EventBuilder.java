package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link Event}; its field bits are those of the message.
 */
public final class EventBuilder
    extends GeneratedMessageLite.Builder<Event, EventBuilder>
    implements MessageLiteOrBuilder {
  // Construct using Event.newBuilder()
  EventBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   */
  public int bitField0_;
  public long timestamp = 0L;
  /**
   * Same default as the message, so an unset type reads alike on both sides.
   */
  public EventType type = EventType.values()[0];

  @java.lang.Override
  public final EventBuilder clone() {
    // Event has no lists, so the clone is a plain copy of values and presence bits.
    return new EventBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final Event getDefaultInstanceForType() {
    return Event.getDefaultInstance();
  }

  @java.lang.Override
  public final Event build() {
    Event result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final Event buildPartial() {
    Event result = new Event(this, (byte) 0);
    result.timestamp = timestamp;
    result.type = type;
    // Only bits 0x1 and 0x2 are defined for Event.
    result.bitField0_ = bitField0_ & 0x00000003;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final EventBuilder mergeFrom(Event other) {
    if (other == Event.getDefaultInstance()) return this;
    // Presence, not value, decides: a set timestamp of 0 still overwrites.
    if ((other.bitField0_ & 0x00000001) != 0) {
      timestamp = other.timestamp;
      bitField0_ |= 0x00000001;
    }
    if ((other.bitField0_ & 0x00000002) != 0) {
      type = other.type;
      bitField0_ |= 0x00000002;
    }
    // Unknown bytes are appended, so both sides' unknown fields are kept, this builder's first.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final EventBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    Event parsedMessage = null;
    try {
      parsedMessage = Event.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (Event) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      // Runs on success and on a parse error, so fields read before the failure are merged before
      // the exception leaves.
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
