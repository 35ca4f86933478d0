/*
 * Carries one reported event as a protobuf-lite message with an int32 type (field 1) and a string
 * value (field 3), and converts it to and from the wire format. PARSER calls the stream
 * constructor, which sets bit 0x1 for type and bit 0x4 for value. writeTo and getSerializedSize
 * emit only fields whose bit is set, then the unknown bytes. value is stored as a String or a
 * ByteString, and getValueBytes switches it to bytes on first use.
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
 * An event the app reports: its type (1) and value (3).
 */
public final class EventItem extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use EventItem.newBuilder() to construct.
  private EventItem(GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Package-level entry for builders; the byte argument only separates it from the private
   * constructor.
   */
  EventItem(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Shared instance with type 0, an empty value and no presence bits.
   */
  private static final EventItem DEFAULT_INSTANCE = new EventItem();

  public static EventItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private EventItem() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  /**
   * Tag 8 is field 1 as a varint, and tag 26 is field 3 as length-delimited bytes (3 shifted left
   * three bits, plus 2). A repeated tag replaces the earlier value.
   */
  private EventItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
              // readRawVarint32 keeps the low 32 bits, so a negative int32 sent as ten bytes reads
              // back as the same int.
              type = input.readRawVarint32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              // The bytes are kept undecoded and written back exactly as read.
              value = input.readBytes();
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
        // The partly read item travels with the exception, so a builder can still merge it.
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

  public static Parser<EventItem> PARSER = new AbstractParser<EventItem>() {
    @java.lang.Override
    public EventItem parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new EventItem(input, extensionRegistry);
    }
  };

  public int bitField0_;
  public int type;
  public Object value;

  private void initFields() {
    type = 0;
    value = "";
  }

  /**
   * Encodes a String once and stores the ByteString back, so getSerializedSize and writeTo share
   * one encoding.
   */
  private ByteString getValueBytes() {
    Object ref = value;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      value = b;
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
    // Fills the size memo and, on the first run, converts a String value to bytes before anything
    // is written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // A negative type is sign-extended and written as ten bytes, which computeInt32Size also
      // counts.
      output.writeInt32(1, type);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getValueBytes());
    }
    // Unknown bytes go last, after the known fields.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 marks an unset memo. Once set, the size is returned without recomputing, so fields must not
   * change afterwards.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeInt32Size(1, type);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeBytesSize(3, getValueBytes());
    }
    // Unknown bytes are already encoded, so their raw length is added as it is.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @java.lang.Override
  public final EventItemBuilder toBuilder() {
    // Copies this item into a fresh builder through mergeFrom.
    return newBuilder(this);
  }

  @java.lang.Override
  public final EventItemBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final EventItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<EventItem> getParserForType() {
    return PARSER;
  }

  public static EventItemBuilder newBuilder() {
    return new EventItemBuilder();
  }

  public static EventItemBuilder newBuilder(EventItem prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
