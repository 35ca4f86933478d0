/*
 * Protocol buffer lite message for a stored event: field 1 holds an Event, field 2 a sent flag and
 * field 3 an int32 status, with bits in bitField0_ marking which are present. The stream
 * constructor fills fields and bits from the wire and keeps unknown tags as raw bytes. writeTo and
 * getSerializedSize emit only fields whose bit is set, followed by the unknown bytes, and the size
 * is cached on first use. StoredEventBuilder builds instances through the package-private
 * constructor and copies values and bits itself.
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
 * An event kept on the device until it is sent: the event (1), whether it was sent (2)
 * and the server's status for it (3).
 */
public final class StoredEvent extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use StoredEvent.newBuilder() to construct.
  private StoredEvent(GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  StoredEvent(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final StoredEvent DEFAULT_INSTANCE = new StoredEvent();

  public static StoredEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private StoredEvent() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  /**
   * Parsing never fails for a missing field; a field absent from the input keeps its default from
   * initFields and its bit stays clear.
   */
  private StoredEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); a second
            // occurrence is merged into the first rather than replacing it, as protobuf requires
            // for message fields.
            case 10: {
              Event value = input.readMessage(Event.PARSER, extensionRegistry);
              event = (bitField0_ & 0x00000001) == 0x00000001
                  ? Event.newBuilder(event).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 16 is field 2 as a varint; any non-zero value, such as 2, reads as true.
            case 16: {
              bitField0_ |= 0x00000002;
              sent = input.readRawVarint64() != 0;
              break;
            }
            // Tag 24 is field 3 as a varint; a negative status arrives as a ten-byte varint whose
            // low 32 bits give back the int, for example -1.
            case 24: {
              bitField0_ |= 0x00000004;
              status = input.readRawVarint32();
              break;
            }
            default: {
              // Unknown tags are copied into unknownFieldsOutput so they are written back
              // unchanged; an end-group tag stops the loop.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Lets StoredEventBuilder.mergeFrom merge the fields read so far before the error
        // propagates.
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
          // Runs even when parsing fails, so unknown bytes skipped before the error are kept.
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<StoredEvent> PARSER = new AbstractParser<StoredEvent>() {
    @java.lang.Override
    public StoredEvent parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new StoredEvent(input, extensionRegistry);
    }
  };

  /**
   * Presence bits: 0x1 event, 0x2 sent, 0x4 status; a field whose bit is clear is neither written
   * nor counted in the size.
   */
  public int bitField0_;
  public Event event;
  public boolean sent;
  public int status;

  private void initFields() {
    // Starts event as the shared empty Event, so it is not null after parsing even when field 1 is
    // absent.
    event = Event.getDefaultInstance();
    sent = false;
    status = 0;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before any bytes are written; the returned value is not used here.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, event);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBool(2, sent);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      // writeInt32 writes a negative status as a ten-byte varint, so a status of -1 costs 11 bytes
      // with its tag.
      output.writeInt32(3, status);
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed; after the first call the stored value is returned as is.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Tag byte, length varint, then the body: an event of 5 bytes adds 1 + 1 + 5 = 7, and a set
      // sent flag adds 2 more.
      size += CodedOutputStream.computeMessageSize(1, event);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeBoolSize(2, sent);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeInt32Size(3, status);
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
  public final StoredEventBuilder toBuilder() {
    return newBuilder(this);
  }

  @java.lang.Override
  public final StoredEventBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final StoredEvent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<StoredEvent> getParserForType() {
    return PARSER;
  }

  public static StoredEventBuilder newBuilder() {
    return new StoredEventBuilder();
  }

  public static StoredEventBuilder newBuilder(StoredEvent prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Parses the whole array and throws InvalidProtocolBufferException on malformed bytes.
   */
  public static StoredEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
