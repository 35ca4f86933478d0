/*
 * Holds an optional type string (field 1) and an optional nested StrokeProto (field 2), each
 * guarded by a bit in bitField0_. Instances come from DeformCommandBuilder.buildPartial, which
 * assigns the package-private fields directly, or from the stream constructor used by
 * DeformCommandParser. That constructor reads tags until the end of input and keeps unrecognised
 * fields as raw bytes. writeTo and getSerializedSize handle only the fields whose bit is set, then
 * append the unknown bytes unchanged. The size is cached on the first call, so the fields must not
 * change after the message has been sized.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * Message with an optional string field type (1) and an optional
 * {@link StrokeProto} field command (2).
 */
public  final class DeformCommand extends
    GeneratedMessageLite implements
    DeformCommandOrBuilder {
  // Use DeformCommand.newBuilder() to construct.
  private DeformCommand(GeneratedMessageLite.Builder builder) {
    super(builder);
    // Keeps the unknown fields that the builder collected through its merges; buildPartial assigns
    // the field values and bits after this constructor returns.
    this.unknownFields = builder.getUnknownFields();
  }

  DeformCommand(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final DeformCommand DEFAULT_INSTANCE = new DeformCommand();

  public static DeformCommand getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private DeformCommand() {
    super();
    initFields();
    // The default instance has no bits set, so it serializes to zero bytes.
    this.unknownFields = ByteString.EMPTY;
  }

  /**
   * Raw bytes of the fields this class does not recognise; writeTo writes them back verbatim.
   */
  final ByteString unknownFields;

  private DeformCommand(
      CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (field << 3) | wire type, so 10 is field 1 and 18 is field 2, both
          // length-delimited (wire type 2), and 0 marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            case 10: {
              // Stored as raw bytes without decoding to a String; getTypeBytes later returns it as
              // is.
              ByteString bs = input.readBytes();

              bitField0_ |= 0x00000001;
              type_ = bs;
              break;
            }
            case 18: {
              // A repeated command field is merged into the one read before.
              StrokeProtoBuilder bld = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                bld = StrokeProto.newBuilder(command_);
              }
              // The message just read replaces command_ and is then merged over the earlier one,
              // so its set fields take precedence.
              command_ = input.readMessage(StrokeProto.PARSER, extensionRegistry);
              if (bld != null) {
                bld.mergeFrom(command_);
                command_ = bld.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            default: {
              // skipField copies the unknown field into unknownFieldsOutput; it returns false on
              // an end-group tag, which ends this message.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so that a builder can merge what was read before the
        // error.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        // Other I/O errors are wrapped, so callers see a single exception type that carries the
        // partial message.
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        try {
          // Runs on failure as well, so a partial message also keeps its unknown fields; a flush
          // error is swallowed so that the final field below is still assigned.
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields =
              unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // Lets the InvalidProtocolBufferException thrown above leave a constructor that has no
      // throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  DeformCommand(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
    this(input, extensionRegistry);
  }

  public static Parser<DeformCommand> PARSER =
      new DeformCommandParser();

  int bitField0_;
  /**
   * Holds a String (from initFields or a builder) or a ByteString (after parsing or getTypeBytes).
   */
  Object type_;
  StrokeProto command_;

  // Converts a String value to bytes once and caches the result.
  private ByteString
      getTypeBytes() {
    Object ref = type_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      // Caches the encoding so later size and write calls do not encode again; the default ""
      // becomes an empty ByteString.
      type_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private void initFields() {
    type_ = "";
    command_ = StrokeProto.getDefaultInstance();
  }
  /**
   * Never set to 0 in this class, so isInitialized always returns true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // The result is discarded; the call only fills memoizedSerializedSize before the bytes are
    // written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getTypeBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, command_);
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Counts the tag, the length varint and the bytes, so a 4-byte type takes 1 + 1 + 4 = 6
      // bytes.
      size += CodedOutputStream
          .computeBytesSize(1, getTypeBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // Counts the tag, the nested message's length prefix and its own serialized size.
      size += CodedOutputStream
          .computeMessageSize(2, command_);
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static DeformCommandBuilder newBuilder() {
    return DeformCommandBuilder.create();
  }
  /**
   * Passing the default instance yields an empty builder, because mergeFrom skips it by identity.
   */
  public static DeformCommandBuilder newBuilderFrom(DeformCommand prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public final DeformCommandBuilder toBuilder() { return newBuilderFrom(this); }

  @java.lang.Override
  public final DeformCommandBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final DeformCommand getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<DeformCommand> getParserForType() {
    return PARSER;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
