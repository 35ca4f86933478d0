/*
 * Holds four optional floats (scale, rotation, translateX, translateY), with one bit per field in
 * bitField0_. Messages are built by DeformBuilder.buildPartial, which assigns the fields directly,
 * or read from a stream by DeformParamsParser through the parsing constructor. That constructor
 * decodes each float from four little-endian bytes and keeps unknown fields as raw bytes. writeTo
 * emits the set fields in field order, then the unknown bytes. getSerializedSize caches its first
 * result, so the public fields must not change after the message has been sized.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * Message with four optional float fields, scale (1), rotation (2), translateX (3) and translateY (4).
 */
public  final class DeformParams extends
    GeneratedMessageLite implements
    DeformParamsOrBuilder {
  // Use DeformParams.newBuilder() to construct.
  private DeformParams(GeneratedMessageLite.Builder builder) {
    super(builder);
    // Keeps the unknown fields that the builder collected; buildPartial fills in the values and
    // bits afterwards.
    this.unknownFields = builder.getUnknownFields();
  }

  DeformParams(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Shared empty instance with all values 0F and no bits set, so it serializes to zero bytes;
   * builders compare against it by identity.
   */
  private static final DeformParams DEFAULT_INSTANCE = new DeformParams();

  public static DeformParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  private DeformParams() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  /**
   * Takes no extension registry; DeformParamsParser drops the one it is given.
   */
  private DeformParams(CodedInputStream input) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      try {
        boolean done = false;
        while (!done) {
          // A fixed32 tag is (field << 3) | 5, so field 3 gives 24 | 5 = 29; tag 0 means end of
          // input.
          int tag = input.readTag();
          // Tags 13, 21, 29 and 37 carry fields 1 to 4 as fixed32 floats.
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            case 13: {
              bitField0_ |= 0x00000001;
              // If a tag repeats, the later value overwrites the earlier one, so the last
              // occurrence wins.
              scale_ = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            case 21: {
              bitField0_ |= 0x00000002;
              rotation_ = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            case 29: {
              bitField0_ |= 0x00000004;
              translateX_ = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            case 37: {
              bitField0_ |= 0x00000008;
              translateY_ = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            default: {
              // Unrecognised tags are copied into unknownFieldsOutput; false from skipField means
              // an end-group tag and stops the loop.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches what was read so far, so DeformBuilder can merge it before the exception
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
          // Runs on success and on failure, so the final unknownFields is always assigned; flush
          // errors are swallowed for that reason.
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields =
              unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // Lets the checked exception leave a constructor that declares none.
      throw sneakyThrow(undeclared);
    }
  }

  DeformParams(CodedInputStream input, byte unused) {
    this(input);
  }

  public static Parser<DeformParams> PARSER =
      new DeformParamsParser();

  /**
   * Bits 1, 2, 4 and 8 mark scale, rotation, translateX and translateY as set.
   */
  int bitField0_;
  /**
   * buildPartial copies this value whether or not bit 1 is set, so an unset field reads 0F.
   */
  public float scale_;
  public float rotation_;
  public float translateX_;
  public float translateY_;

  private void initFields() {
    scale_ = 0F;
    rotation_ = 0F;
    translateX_ = 0F;
    translateY_ = 0F;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Never set to 0, so isInitialized always returns true and DeformBuilder.build never throws.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // The result is discarded; the call only fills the size cache before writing.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeFloat(1, scale_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeFloat(2, rotation_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeFloat(3, translateX_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeFloat(4, translateY_);
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each float takes its tag plus 4 bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // computeTagSize is 1 for fields 1 to 15, so each set float adds 5 bytes; with all four set
      // and no unknown fields, the size is 20.
      size += CodedOutputStream.computeTagSize(1) + 4;
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeTagSize(2) + 4;
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeTagSize(3) + 4;
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeTagSize(4) + 4;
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
  public final DeformBuilder toBuilder() {
    // The builder starts with this message's set bits, values and unknown fields; unset fields
    // stay unset.
    return newBuilder().mergeFrom(this);
  }

  @Override
  public final DeformBuilder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final DeformParams getDefaultInstanceForType() {
    return getDefaultInstance();
  }

  @Override
  public final Parser<DeformParams> getParserForType() {
    return PARSER;
  }

  public static DeformBuilder newBuilder() {
    return DeformBuilder.create();
  }

  /**
   * Passing the default instance gives an empty builder, because mergeFrom skips it by identity.
   */
  public static DeformBuilder newBuilder(DeformParams prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
