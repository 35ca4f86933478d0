package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link RequestItem}; its field bits are those of the message.
 */
public final class RequestItemBuilder
    extends GeneratedMessageLite.Builder<RequestItem, RequestItemBuilder>
    implements MessageLiteOrBuilder {
  // Construct using RequestItem.newBuilder()
  RequestItemBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   */
  public int bitField0_;

  @java.lang.Override
  public final RequestItemBuilder clone() {
    return new RequestItemBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final RequestItem getDefaultInstanceForType() {
    return RequestItem.getDefaultInstance();
  }

  @java.lang.Override
  public final RequestItem build() {
    RequestItem result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final RequestItem buildPartial() {
    RequestItem result = new RequestItem(this, (byte) 0);
    // The mask is 0 because there are no fields, so the message's bits are always zero.
    result.bitField0_ = bitField0_ & 0x00000000;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final RequestItemBuilder mergeFrom(RequestItem other) {
    // This is an identity check, because the default instance has nothing to merge.
    if (other == RequestItem.getDefaultInstance()) return this;
    // Unknown fields are the only content, and they are appended to this builder's, not replaced.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final RequestItemBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    RequestItem parsedMessage = null;
    try {
      parsedMessage = RequestItem.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (RequestItem) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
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
    // The cast is erased, so the throwable leaves unchanged. The return type only lets callers
    // write "throw".
    throw (T) thrown;
  }
}
