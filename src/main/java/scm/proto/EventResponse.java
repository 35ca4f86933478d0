/*
 * Parses, holds and re-serializes a protobuf lite message that declares no fields, so everything
 * read from the wire is kept as unknown-field bytes and written back unchanged. PARSER builds
 * instances through the stream constructor, and EventResponseBuilder builds them through the
 * builder constructor; both paths end by setting unknownFields. Serializing first memoizes the
 * size, then copies the raw unknown bytes.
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
 * The server's answer to an event; it has no fields of its own.
 */
public final class EventResponse extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use EventResponse.newBuilder() to construct.
  private EventResponse(GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Called by EventResponseBuilder.buildPartial; the extra byte only separates this
   * package-visible entry from the private constructor.
   */
  EventResponse(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  public static final EventResponse DEFAULT_INSTANCE = new EventResponse();

  public static EventResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Used only for DEFAULT_INSTANCE, which the builder's mergeFrom compares by identity so it can
   * skip merging.
   */
  private EventResponse() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  private EventResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      initFields();
      // Every tag is collected here, since the message has no known fields; 4096 is the coded
      // stream's buffer size.
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop normally.
            case 0: {
              done = true;
              break;
            }
            default: {
              // skipField copies the field into the unknown-field output and returns false only on
              // an end-group tag, which also stops parsing.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this partly built message lets the builder's stream mergeFrom merge what was
        // read before it rethrows.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        // Runs on success and on failure, so even an unfinished message carries the unknown bytes
        // read so far; a flush failure is ignored so the assignment still happens.
        try {
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // The constructor declares no checked exceptions, so InvalidProtocolBufferException leaves
      // through this unchecked rethrow.
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<EventResponse> PARSER = new AbstractParser<EventResponse>() {
    @java.lang.Override
    public EventResponse parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new EventResponse(input, extensionRegistry);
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
    // Called only for its side effect of filling memoizedSerializedSize before writing.
    getSerializedSize();
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means not yet computed, because a real size is never negative. With 3 unknown bytes, the
   * first call stores 3 and later calls return it without recounting.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @java.lang.Override
  public final EventResponseBuilder toBuilder() {
    // For the default instance, mergeFrom returns at once, so the builder starts empty.
    return newBuilder(this);
  }

  @java.lang.Override
  public final EventResponseBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final EventResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<EventResponse> getParserForType() {
    return PARSER;
  }

  public static EventResponseBuilder newBuilder() {
    return new EventResponseBuilder();
  }

  public static EventResponseBuilder newBuilder(EventResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
