/*
 * Holds one set of warp parameters as a protobuf lite message: a list of floats plus four optional
 * floats, each marked present by a bit in bitField0_. The stream constructor, reached through
 * PARSER, decodes each field by its tag and keeps any unrecognized fields as raw bytes. writeTo
 * and getSerializedSize emit the list first, then each float whose bit is set, then those raw
 * bytes. The serialized size is cached on first use, so it reflects the fields as they were at
 * that moment.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with a repeated float field values (1) and four optional floats, translateX (2),
 * translateY (3), scale (4) and rotation (5).
 */
public final class WarpParams extends
    GeneratedMessageLite implements
    WarpParamsOrBuilder {
  // Use WarpParams.newBuilder() to construct.
  private WarpParams(GeneratedMessageLite.Builder builder) {
    super(builder);
    // The builder's unknown fields become this message's, so they survive a builder round trip and
    // are written again by writeTo.
    this.unknownFields = builder.getUnknownFields();
  }

  WarpParams(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final WarpParams DEFAULT_INSTANCE = new WarpParams();

  public static WarpParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private WarpParams() {
    super();
    initFields();
    // With no bits set and no unknown bytes, the default instance serializes to zero bytes.
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  private WarpParams(CodedInputStream input) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      List<Float> values = new ArrayList<Float>();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left three bits, ORed with the wire type; 0 means
          // the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 13 is field 1 as a fixed 32-bit value, (1 << 3) | 5; each occurrence appends one
            // float, so the entries keep their stream order.
            case 13: {
              values.add(Float.intBitsToFloat(input.readRawLittleEndian32()));
              break;
            }
            case 10: {
              // The packed form of field 1.
              int limit = input.pushLimit(input.readRawVarint32());
              while (input.getBytesUntilLimit() > 0) {
                values.add(Float.intBitsToFloat(input.readRawLittleEndian32()));
              }
              input.popLimit(limit);
              break;
            }
            // Tags 21, 29, 37 and 45 are fields 2 to 5 as fixed 32-bit values; each sets its
            // presence bit so writeTo emits it, and a later occurrence overwrites an earlier one.
            case 21: {
              bitField0_ |= 0x00000001;
              translateX_ = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            case 29: {
              bitField0_ |= 0x00000002;
              translateY_ = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            case 37: {
              bitField0_ |= 0x00000004;
              scale_ = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            case 45: {
              bitField0_ |= 0x00000008;
              rotation_ = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            default: {
              // skipField returns false on an end-group tag, which also ends this message.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read message travels with the exception, so a caller can see what was decoded
        // before the failure.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        // This runs on failure too, so the unfinished message still has a read-only list and its
        // unknown bytes.
        values_ = Collections.unmodifiableList(values);
        try {
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // Lets the checked parse exception leave a constructor that declares none.
      throw sneakyThrow(undeclared);
    }
  }

  WarpParams(CodedInputStream input, byte unused) {
    this(input);
  }

  public static Parser<WarpParams> PARSER = new AbstractParser<WarpParams>() {
    @java.lang.Override
    public WarpParams parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // The extension registry goes unused, since none of these fields is a message.
      return new WarpParams(input, (byte) 0);
    }
  };

  /**
   * Bits 1, 2, 4 and 8 mark translateX, translateY, scale and rotation as set.
   */
  int bitField0_;
  public List<Float> values_;
  public float translateX_;
  public float translateY_;
  public float scale_;
  public float rotation_;

  private void initFields() {
    values_ = Collections.emptyList();
    translateX_ = 0F;
    translateY_ = 0F;
    scale_ = 0F;
    rotation_ = 0F;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    for (int i = 0; i < values_.size(); i++) {
      // Each float is written unpacked under tag 13, never in the packed form that the parser also
      // accepts.
      output.writeFloat(1, values_.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeFloat(2, translateX_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeFloat(3, translateY_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeFloat(4, scale_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeFloat(5, rotation_);
    }
    // Unknown fields go last, after every known field.
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed; once set, the cached value is returned as is.
    if (size != -1) return size;

    // Each float takes its tag (one byte for these fields) plus 4 bytes.
    size = 5 * values_.size();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Example: three values with only translateX set give 3 * 5 + (1 + 4) = 20 bytes, plus any
      // unknown bytes.
      size += CodedOutputStream.computeTagSize(2) + 4;
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeTagSize(3) + 4;
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeTagSize(4) + 4;
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeTagSize(5) + 4;
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public final WarpParamsBuilder toBuilder() {
    // Copies this message's fields into a fresh builder.
    return newBuilder().mergeFrom(this);
  }

  @Override
  public final WarpParamsBuilder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final WarpParams getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Parser<WarpParams> getParserForType() {
    return PARSER;
  }

  public static WarpParamsBuilder newBuilder() {
    return WarpParamsBuilder.create();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown as is, without wrapping.
    throw (T) thrown;
  }
}
