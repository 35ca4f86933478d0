/*
 * Protocol buffer lite message with no declared fields: parsing keeps every field it meets as raw
 * unknown bytes, and writing emits those bytes unchanged. Instances come from the shared default,
 * from PARSER through the stream constructor, or from RequestItemBuilder, whose buildPartial calls
 * the package-private constructor and whose mergeFrom concatenates unknown bytes. sneakyThrow lets
 * the parsing constructor pass checked exceptions on without declaring them.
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
 * An item of a {@link Request}; it has no fields of its own.
 */
public final class RequestItem extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use RequestItem.newBuilder() to construct.
  private RequestItem(GeneratedMessageLite.Builder builder) {
    super(builder);
    // The builder's accumulated unknown bytes become this message's only content.
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Entry point for RequestItemBuilder.buildPartial; the byte only makes this signature differ
   * from the private constructor.
   */
  RequestItem(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Shared empty instance; builders compare against it by identity and skip merging it.
   */
  private static final RequestItem DEFAULT_INSTANCE = new RequestItem();

  public static RequestItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private RequestItem() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  private RequestItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop; every other tag falls to
          // default because the message declares no fields.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            default: {
              // skipField copies the skipped field into unknownFieldsOutput and returns false on
              // an end-group tag, which also stops parsing.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly read message lets RequestItemBuilder.mergeFrom still merge what was
        // read before it rethrows.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        try {
          // Runs even when parsing fails, so bytes skipped before the error still reach
          // unknownFields.
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // The constructor declares no checked exceptions, so InvalidProtocolBufferException leaves
      // it unchecked through parsePartialFrom.
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<RequestItem> PARSER = new AbstractParser<RequestItem>() {
    @java.lang.Override
    public RequestItem parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new RequestItem(input, extensionRegistry);
    }
  };

  public int bitField0_;

  private void initFields() {
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed; after the first call the stored value is returned as is.
    if (size != -1) return size;

    size = 0;
    // With no fields the size is just the length of the kept unknown bytes, so an empty message is
    // 0.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @java.lang.Override
  public final RequestItemBuilder toBuilder() {
    return newBuilder(this);
  }

  @java.lang.Override
  public final RequestItemBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final RequestItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<RequestItem> getParserForType() {
    return PARSER;
  }

  public static RequestItemBuilder newBuilder() {
    return new RequestItemBuilder();
  }

  public static RequestItemBuilder newBuilder(RequestItem prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
