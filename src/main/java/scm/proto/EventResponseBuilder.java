package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link EventResponse}; its field bits are those of the message.
 */
public final class EventResponseBuilder
    extends GeneratedMessageLite.Builder<EventResponse, EventResponseBuilder>
    implements MessageLiteOrBuilder {
  // Construct using EventResponse.newBuilder()
  EventResponseBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   */
  public int bitField0_;

  @java.lang.Override
  public final EventResponseBuilder clone() {
    // Builds and merges back, so the clone holds the same unknown fields and nothing else.
    return new EventResponseBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final EventResponse getDefaultInstanceForType() {
    return EventResponse.getDefaultInstance();
  }

  @java.lang.Override
  public final EventResponse build() {
    EventResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final EventResponse buildPartial() {
    EventResponse result = new EventResponse(this, (byte) 0);
    // There are no field bits, so the result's bits are always 0.
    result.bitField0_ = bitField0_ & 0x00000000;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final EventResponseBuilder mergeFrom(EventResponse other) {
    // Identity check only; any other empty response still goes through the merge.
    if (other == EventResponse.getDefaultInstance()) return this;
    // Unknown fields are appended, never replaced, so merging twice doubles them.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final EventResponseBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    EventResponse parsedMessage = null;
    try {
      parsedMessage = EventResponse.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      // Only a parse error carries an unfinished message; any other failure merges nothing.
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (EventResponse) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        // Runs before the exception leaves, so bytes read before the error stay in this builder.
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
