/*
 * Represents one timestamped ad event as a protobuf-lite message and converts it to and from the
 * wire format. PARSER feeds the stream constructor, which sets presence bits 0x1 for timestamp and
 * 0x2 for type. writeTo and getSerializedSize emit only fields whose bit is set, followed by any
 * unknown bytes. EventBuilder assembles instances through the package-level constructor. The
 * shared default holds a zero timestamp and the first EventType constant.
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
 * A tracked ad event: when it happened (1) and its type (2).
 */
public final class Event extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use Event.newBuilder() to construct.
  private Event(GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * EventBuilder.buildPartial calls this; the byte argument only separates this overload from the
   * private one.
   */
  Event(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final Event DEFAULT_INSTANCE = new Event();

  public static Event getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Event() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  /**
   * Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint; a repeated tag overwrites the
   * earlier value.
   */
  private Event(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
            case 8: {
              bitField0_ |= 0x00000001;
              // The full 64-bit varint is kept, so a value written by writeInt64 reads back
              // unchanged, negatives included.
              timestamp = input.readRawVarint64();
              break;
            }
            case 16: {
              int rawValue = input.readRawVarint32();
              EventType value = EventType.valueOf(rawValue);
              // When valueOf returns null, type keeps its default and bit 0x2 stays clear. The tag
              // and number are re-encoded as two varints (an unknown 7 becomes 16 then 7), so
              // writeTo still sends them back.
              if (value == null) {
                // An unknown number is kept with the unknown fields.
                unknownFieldsOutput.writeRawVarint32(tag);
                unknownFieldsOutput.writeRawVarint32(rawValue);
              } else {
                bitField0_ |= 0x00000002;
                type = value;
              }
              break;
            }
            default: {
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read event travels with the exception, so EventBuilder can still merge it.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        try {
          // Flushing first keeps unknown bytes still in the 4096-byte buffer from being lost.
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // Rethrows the checked parse exception past PARSER's parsePartialFrom, which declares no
      // throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<Event> PARSER = new AbstractParser<Event>() {
    @java.lang.Override
    public Event parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new Event(input, extensionRegistry);
    }
  };

  public int bitField0_;
  public long timestamp;
  public EventType type;

  private void initFields() {
    timestamp = 0L;
    // Defaults to the first constant in EventType's declaration order; writeTo leaves it out
    // unless bit 0x2 is set.
    type = EventType.values()[0];
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size memo before writing. After the first call the cached size is reused, so
    // fields must not change once a size has been taken.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, timestamp);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, type.getNumber());
    }
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 marks a size not yet computed.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeInt64Size(1, timestamp);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeEnumSize(2, type.getNumber());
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
  public final EventBuilder toBuilder() {
    return newBuilder(this);
  }

  @java.lang.Override
  public final EventBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final Event getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<Event> getParserForType() {
    return PARSER;
  }

  public static EventBuilder newBuilder() {
    return new EventBuilder();
  }

  public static EventBuilder newBuilder(Event prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
