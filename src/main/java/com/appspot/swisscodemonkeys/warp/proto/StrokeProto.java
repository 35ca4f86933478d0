/*
 * Holds one placed layer as a protocol buffer message made of nested DeformParams, Amount and
 * WarpParams messages, two int32 values and a name kept as either a String or a ByteString. PARSER
 * runs the stream constructor, which fills the public fields, sets one presence bit per field and
 * keeps unrecognized bytes in unknownFields. writeTo and getSerializedSize emit only fields whose
 * bit is set, in field-number order, then the unknown bytes. StrokeProtoBuilder creates instances
 * through the package-private constructor and then copies its values and bits into them.
 */
package com.appspot.swisscodemonkeys.warp.proto;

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
 * One placed layer: start (1) and end (2) {@link DeformParams}, minAlpha (3), maxAlpha (4), the
 * item name (5), metadata (6) and the saved base matrix params (7), all optional.
 */
public final class StrokeProto extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use StrokeProto.newBuilder() to construct.
  private StrokeProto(GeneratedMessageLite.Builder builder) {
    super(builder);
    // Takes only the builder's unknown-field bytes; StrokeProtoBuilder.buildPartial assigns every
    // value and bitField0_ right after this returns.
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Gives StrokeProtoBuilder in the same package access to the private constructor; the byte is
   * ignored.
   */
  StrokeProto(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final StrokeProto DEFAULT_INSTANCE = new StrokeProto();

  public static StrokeProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private StrokeProto() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  /**
   * Unrecognized field bytes as read, written back after the known fields.
   */
  final ByteString unknownFields;

  /**
   * Reads fields until tag 0 or an end-group tag; a repeated message field is merged into the one
   * read before, and unknown fields are kept in unknownFields.
   */
  private StrokeProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      // Defaults come first, so absent message fields read as default instances and absent ints as
      // zero rather than null.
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
            case 10: {
              // Tag 10 is field 1 with wire type 2 (1 × 8 + 2); 18 is field 2, 24 and 32 are the
              // varint fields 3 and 4, and 42, 50 and 58 are the length-delimited fields 5 to 7.
              DeformParams value = input.readMessage(DeformParams.PARSER, extensionRegistry);
              start_ = (bitField0_ & 0x00000001) == 0x00000001
                  ? DeformParams.newBuilder(start_).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              DeformParams value = input.readMessage(DeformParams.PARSER, extensionRegistry);
              end_ = (bitField0_ & 0x00000002) == 0x00000002
                  ? DeformParams.newBuilder(end_).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00000002;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              minAlpha_ = input.readRawVarint32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              maxAlpha_ = input.readRawVarint32();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              // readBytes yields a ByteString, so a parsed name_ holds bytes, not a String.
              name_ = input.readBytes();
              break;
            }
            case 50: {
              Amount value = input.readMessage(Amount.PARSER, extensionRegistry);
              // metadata_ goes through Amount's static toBuilder and params_ through its own
              // toBuilder, but both merge a repeated occurrence into the earlier value, as fields
              // 1 and 2 do.
              metadata_ = (bitField0_ & 0x00000020) == 0x00000020
                  ? Amount.toBuilder(metadata_).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00000020;
              break;
            }
            case 58: {
              WarpParams value = input.readMessage(WarpParams.PARSER, extensionRegistry);
              params_ = (bitField0_ & 0x00000040) == 0x00000040
                  ? params_.toBuilder().mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00000040;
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
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<StrokeProto> PARSER = new AbstractParser<StrokeProto>() {
    @java.lang.Override
    public StrokeProto parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new StrokeProto(input, extensionRegistry);
    }
  };

  /**
   * Bits 0x1 to 0x40 mark start, end, minAlpha, maxAlpha, name, metadata and params as set.
   */
  public int bitField0_;
  public DeformParams start_;
  public DeformParams end_;
  public int minAlpha_;
  public int maxAlpha_;
  /**
   * Holds either a String or a ByteString, as read.
   */
  public Object name_;
  public Amount metadata_;
  public WarpParams params_;

  private void initFields() {
    start_ = DeformParams.getDefaultInstance();
    end_ = DeformParams.getDefaultInstance();
    minAlpha_ = 0;
    maxAlpha_ = 0;
    name_ = "";
    metadata_ = Amount.getDefaultInstance();
    params_ = WarpParams.getDefaultInstance();
  }

  public final boolean hasMetadata() {
    return (bitField0_ & 0x00000020) == 0x00000020;
  }

  public final boolean hasParams() {
    return (bitField0_ & 0x00000040) == 0x00000040;
  }

  /**
   * Converts a String name to UTF-8 once and stores the ByteString back in name_, so the call in
   * writeTo reuses the result of the call made while sizing. A name of n ASCII characters becomes
   * n bytes.
   */
  private ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      name_ = b;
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
    // Sizing first also turns a String name into bytes before it is written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, start_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, end_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, minAlpha_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, maxAlpha_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getNameBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeMessage(6, metadata_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeMessage(7, params_);
    }
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 marks an uncomputed size; once set it is not recomputed, so later changes to the public
   * fields are not reflected.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeMessageSize(1, start_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeMessageSize(2, end_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeInt32Size(3, minAlpha_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeInt32Size(4, maxAlpha_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // Adds the tag byte, the varint length and the UTF-8 bytes: a 3-byte name costs 1 + 1 + 3 =
      // 5.
      size += CodedOutputStream.computeBytesSize(5, getNameBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeMessageSize(6, metadata_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream.computeMessageSize(7, params_);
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
  public final StrokeProtoBuilder toBuilder() {
    return newBuilder(this);
  }

  @java.lang.Override
  public final StrokeProtoBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final StrokeProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<StrokeProto> getParserForType() {
    return PARSER;
  }

  public static StrokeProtoBuilder newBuilder() {
    return new StrokeProtoBuilder();
  }

  public static StrokeProtoBuilder newBuilder(StrokeProto prototype) {
    // Only fields whose bits are set in prototype are carried over, as
    // StrokeProtoBuilder.mergeFrom decides.
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased unchecked cast lets the throwable pass through unchanged.
    throw (T) thrown;
  }
}
