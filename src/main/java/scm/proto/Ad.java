/*
 * A protobuf lite message holding one optional bytes field, the banner URL, as field 1. Parsing
 * reads tags until the end of input, keeps fields it does not know as raw bytes and sets bit 0 of
 * bitField0_ when the URL appears. writeTo and getSerializedSize include the URL only when that
 * bit is set, followed by the kept unknown bytes. AdBuilder makes instances through the
 * package-private constructor and copies its values in.
 */
package scm.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * One ad of an {@link AdResponse}: its banner URL (1).
 */
public final class Ad extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use Ad.newBuilder() to construct.
  private Ad(GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  Ad(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final Ad DEFAULT_INSTANCE = new Ad();

  public static Ad getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Backs DEFAULT_INSTANCE, which has an empty URL and no unknown fields; AdBuilder.mergeFrom
   * skips it by identity.
   */
  private Ad() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  private Ad(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 10 is field number 1 shifted left by three, plus wire type 2 (length-delimited):
            // 1 * 8 + 2 = 10.
            case 10: {
              bitField0_ |= 0x00000001;
              bannerUrl = input.readBytes();
              break;
            }
            default: {
              // skipField copies the unknown field into unknownFieldsOutput; it returns false on
              // an end-group tag, which stops reading.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly read message lets AdBuilder.mergeFrom keep what was parsed before
        // it rethrows.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        try {
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          // Done in finally so that unknown fields read before a failure are still kept.
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // The constructor cannot declare IOException, so sneakyThrow rethrows checked exceptions
      // unchanged.
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<Ad> PARSER = new AbstractParser<Ad>() {
    @java.lang.Override
    public Ad parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new Ad(input, extensionRegistry);
    }
  };

  public int bitField0_;
  public Object bannerUrl;

  private void initFields() {
    bannerUrl = "";
  }

  private ByteString getBannerUrlBytes() {
    Object ref = bannerUrl;
    // Replaces a String value with its UTF-8 bytes, so later calls skip the encoding.
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      bannerUrl = b;
      return b;
    }
    return (ByteString) ref;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills memoizedSerializedSize before writing.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getBannerUrlBytes());
    }
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 marks a size not yet computed; after the first call the cached value is returned.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Counts the tag, the length varint and the bytes: a 20-byte URL gives 1 + 1 + 20 = 22.
      size += CodedOutputStream.computeBytesSize(1, getBannerUrlBytes());
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @java.lang.Override
  public final AdBuilder toBuilder() {
    return newBuilder(this);
  }

  @java.lang.Override
  public final AdBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final Ad getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<Ad> getParserForType() {
    return PARSER;
  }

  public static AdBuilder newBuilder() {
    return new AdBuilder();
  }

  public static AdBuilder newBuilder(Ad prototype) {
    // Starts from an empty builder and merges in only the fields set in the prototype.
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
