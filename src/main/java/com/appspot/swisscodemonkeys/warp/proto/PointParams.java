/*
 * Holds an optional x and y float, flagged in bitField0_ by bit 1 and bit 2. Instances come from
 * PointBuilder.buildPartial, which assigns the fields directly, or from PointParser through the
 * parsing constructor. That constructor decodes fixed32 little-endian floats and keeps unknown
 * fields as raw bytes. writeTo emits the set fields, then the unknown bytes unchanged.
 * getSerializedSize caches its first result, so the public fields must not change after the
 * message has been sized.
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
 * Message with two optional float fields, x (1) and y (2).
 */
public  final class PointParams extends
    GeneratedMessageLite implements
    PointParamsOrBuilder {
  // Use PointParams.newBuilder() to construct.
  private PointParams(GeneratedMessageLite.Builder builder) {
    super(builder);
    // Unknown fields from the builder's merges; buildPartial sets the values and bits afterwards.
    this.unknownFields = builder.getUnknownFields();
  }

  PointParams(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Shared empty instance with x = y = 0F and no bits set, serialized as zero bytes; builders test
   * for it by identity.
   */
  private static final PointParams DEFAULT_INSTANCE = new PointParams();

  public static PointParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  private PointParams() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  /**
   * Has no extension registry parameter; PointParser discards the one it is given.
   */
  private PointParams(CodedInputStream input) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      try {
        boolean done = false;
        while (!done) {
          // 13 = (1 << 3) | 5 and 21 = (2 << 3) | 5, where 5 is the fixed32 wire type; tag 0 ends
          // the input.
          int tag = input.readTag();
          // Tags 13 and 21 carry fields 1 and 2 as fixed32 floats.
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            case 13: {
              bitField0_ |= 0x00000001;
              // If a tag repeats, the later value overwrites the earlier one, so the last one
              // wins.
              x = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            case 21: {
              bitField0_ |= 0x00000002;
              y = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            default: {
              // Unknown tags are copied into unknownFieldsOutput; false signals an end-group tag
              // and ends the message.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Exposes the partial message so PointBuilder can merge it.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        try {
          // Runs on every exit path so that the final unknownFields is assigned; flush errors are
          // swallowed for that reason.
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

  PointParams(CodedInputStream input, byte unused) {
    this(input);
  }

  public static Parser<PointParams> PARSER =
      new PointParser();

  /**
   * Bit 1 marks x as set and bit 2 marks y; writeTo and getSerializedSize test these bits.
   */
  int bitField0_;
  public float x;
  public float y;

  private void initFields() {
    x = 0F;
    y = 0F;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Never set to 0, so isInitialized always returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // The result is discarded; the call only fills the size cache before writing.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeFloat(1, x);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeFloat(2, y);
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
      // Each set float costs 1 tag byte plus 4, so with both set and no unknown fields the size is
      // 10 bytes.
      size += CodedOutputStream.computeTagSize(1) + 4;
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeTagSize(2) + 4;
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
  public final PointBuilder toBuilder() {
    // The builder starts with this message's set bits, values and unknown fields.
    return newBuilder().mergeFrom(this);
  }

  @Override
  public final PointBuilder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final PointParams getDefaultInstanceForType() {
    return getDefaultInstance();
  }

  @Override
  public final Parser<PointParams> getParserForType() {
    return PARSER;
  }

  public static PointBuilder newBuilder() {
    return PointBuilder.create();
  }

  public static PointBuilder newBuilder(PointParams prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
