package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link Request}; its field bits are those of the message.
 */
public final class RequestBuilder
    extends GeneratedMessageLite.Builder<Request, RequestBuilder>
    implements MessageLiteOrBuilder {
  // Construct using Request.newBuilder()
  RequestBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   * (for a repeated field, that its list is this builder's own mutable copy)
   */
  public int bitField0_;
  public List<EventItem> events = Collections.emptyList();
  public List<RequestItem> items = Collections.emptyList();
  public boolean forceRefresh = false;

  public final RequestBuilder setForceRefresh(boolean value) {
    // The bit is set even for false, so an explicit false is still present and written.
    bitField0_ |= 0x00000001;
    forceRefresh = value;
    return this;
  }

  /**
   * Copies the list once and marks it owned, so a list shared with a built message is never
   * changed.
   */
  public final void ensureEventsMutable() {
    if ((bitField0_ & 0x00000002) == 0) {
      events = new ArrayList<EventItem>(events);
      bitField0_ |= 0x00000002;
    }
  }

  /**
   * Copies the list once and marks it owned, so a list shared with a built message is never
   * changed.
   */
  public final void ensureItemsMutable() {
    if ((bitField0_ & 0x00000004) == 0) {
      items = new ArrayList<RequestItem>(items);
      bitField0_ |= 0x00000004;
    }
  }

  @java.lang.Override
  public final RequestBuilder clone() {
    // buildPartial hands the owned lists to the message, so both builders share them until one of
    // them copies on its next change.
    return new RequestBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final Request getDefaultInstanceForType() {
    return Request.getDefaultInstance();
  }

  @java.lang.Override
  public final Request build() {
    Request result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final Request buildPartial() {
    Request result = new Request(this, (byte) 0);
    if ((bitField0_ & 0x00000002) != 0) {
      // Wrapping freezes the list, and clearing the bit passes ownership to the message, so a
      // later add here copies first.
      events = Collections.unmodifiableList(events);
      bitField0_ &= ~0x00000002;
    }
    result.events = events;
    if ((bitField0_ & 0x00000004) != 0) {
      items = Collections.unmodifiableList(items);
      bitField0_ &= ~0x00000004;
    }
    result.items = items;
    result.forceRefresh = forceRefresh;
    // Only the presence bit of forceRefresh goes to the message; bits 0x2 and 0x4 only mean list
    // ownership inside this builder.
    result.bitField0_ = bitField0_ & 0x00000001;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final RequestBuilder mergeFrom(Request other) {
    // This is an identity check, because the default instance has nothing to merge.
    if (other == Request.getDefaultInstance()) return this;
    if (!other.events.isEmpty()) {
      // An empty list here takes other's list by reference. The bit is cleared so the shared list
      // is copied before any later add.
      if (events.isEmpty()) {
        events = other.events;
        bitField0_ &= ~0x00000002;
      } else {
        // The list is copied before appending if it is still shared.
        if ((bitField0_ & 0x00000002) == 0) {
          events = new ArrayList<EventItem>(events);
          bitField0_ |= 0x00000002;
        }
        events.addAll(other.events);
      }
    }
    if (!other.items.isEmpty()) {
      if (items.isEmpty()) {
        items = other.items;
        bitField0_ &= ~0x00000004;
      } else {
        if ((bitField0_ & 0x00000004) == 0) {
          items = new ArrayList<RequestItem>(items);
          bitField0_ |= 0x00000004;
        }
        items.addAll(other.items);
      }
    }
    // forceRefresh is taken only when set in other, so an unset field never overwrites this one.
    if ((other.bitField0_ & 0x00000001) != 0) {
      forceRefresh = other.forceRefresh;
      bitField0_ |= 0x00000001;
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
  public final RequestBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    Request parsedMessage = null;
    try {
      parsedMessage = Request.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (Request) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      // On success this merges the whole message. On a parse error it merges the fields read
      // before the error, and the exception still propagates.
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the throwable leaves unchanged. The return type only lets callers
    // write "throw".
    throw (T) thrown;
  }
}
