/*
 * Reads and writes a protobuf lite message with an int32 id in field 1 and a string or bytes url
 * in field 5, keeping any other fields as raw unknown bytes. bitField0_ records which of the two
 * fields were present, with bit 0x01 for id and bit 0x10 for url, and only flagged fields are
 * sized and written. The stream constructor fills fields and bits for PARSER, while
 * OverlayBuilder.buildPartial copies values and bits through the builder constructor. url may
 * start as a String and is swapped for its UTF-8 ByteString the first time it is sized or written.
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
 * An overlay the server asks the app to show: its id (1) and URL (5).
 */
public final class Overlay extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use Overlay.newBuilder() to construct.
  private Overlay(GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Entry used by OverlayBuilder.buildPartial, which then assigns id, url and bitField0_ itself.
   */
  Overlay(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final Overlay DEFAULT_INSTANCE = new Overlay();

  public static Overlay getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Overlay() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  private Overlay(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      // Sets defaults first, so fields absent from the input read as 0 and "".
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
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
            case 8: {
              bitField0_ |= 0x00000001;
              id = input.readRawVarint32();
              break;
            }
            // Tag 42 is field 5 with the length-delimited wire type (5 << 3 | 2); the value is
            // kept as a ByteString.
            case 42: {
              bitField0_ |= 0x00000010;
              url = input.readBytes();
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
        // Carries the partial message so that OverlayBuilder can merge the fields read before the
        // error.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        // Placed in finally so that an unfinished message still keeps the unknown bytes gathered
        // so far.
        try {
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<Overlay> PARSER = new AbstractParser<Overlay>() {
    @java.lang.Override
    public Overlay parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new Overlay(input, extensionRegistry);
    }
  };

  public int bitField0_;
  public int id;
  public Object url;

  private void initFields() {
    id = 0;
    url = "";
  }

  /**
   * Converts a String url once and caches the ByteString back into url, so later size and write
   * calls reuse the same bytes; a url that is already a ByteString, as after parsing, is returned
   * as is.
   */
  private ByteString getUrlBytes() {
    Object ref = url;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      url = b;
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
    // Fills the memoized size before writing.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, id);
    }
    // The url is written only when bit 0x10 is set, even if url holds a non-empty value copied
    // from a builder.
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getUrlBytes());
    }
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 marks an uncomputed size. For example, id 1 and url "ab" both present give 2 bytes for
   * field 1 (tag and value) plus 4 for field 5 (tag, length 2 and two bytes), so 6 plus any
   * unknown bytes.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeInt32Size(1, id);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeBytesSize(5, getUrlBytes());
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
  public final OverlayBuilder toBuilder() {
    return newBuilder(this);
  }

  @java.lang.Override
  public final OverlayBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final Overlay getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<Overlay> getParserForType() {
    return PARSER;
  }

  public static OverlayBuilder newBuilder() {
    return new OverlayBuilder();
  }

  public static OverlayBuilder newBuilder(Overlay prototype) {
    // Merging copies only the fields whose bits are set in prototype, so the new builder gets the
    // same presence bits.
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
