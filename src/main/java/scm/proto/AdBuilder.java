package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link Ad}; its field bits are those of the message.
 */
public final class AdBuilder
    extends GeneratedMessageLite.Builder<Ad, AdBuilder>
    implements MessageLiteOrBuilder {
  // Construct using Ad.newBuilder()
  AdBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   */
  public int bitField0_;
  /**
   * Starts empty; only bit 0x1 of bitField0_ marks it as set.
   */
  public Object bannerUrl = "";

  @java.lang.Override
  public final AdBuilder clone() {
    // Goes through a built message, so set bits, values and unknown fields all carry over.
    return new AdBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final Ad getDefaultInstanceForType() {
    return Ad.getDefaultInstance();
  }

  @java.lang.Override
  public final Ad build() {
    Ad result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final Ad buildPartial() {
    Ad result = new Ad(this, (byte) 0);
    result.bannerUrl = bannerUrl;
    // Only bit 0x1 belongs to a field; any other bits are dropped.
    result.bitField0_ = bitField0_ & 0x00000001;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final AdBuilder mergeFrom(Ad other) {
    // The default instance has nothing set; it is recognised by identity, not by content.
    if (other == Ad.getDefaultInstance()) return this;
    if ((other.bitField0_ & 0x00000001) != 0) {
      bannerUrl = other.bannerUrl;
      bitField0_ |= 0x00000001;
    }
    // Unknown fields accumulate, this builder's first and then the other's.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final AdBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    Ad parsedMessage = null;
    try {
      parsedMessage = Ad.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        // Keeps what was read before the error, for the merge in the finally block.
        parsedMessage =
            (Ad) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      // The original exception is rethrown after the partial merge.
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        // Runs on success and failure alike, so parsed or partly parsed fields are merged either
        // way.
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
