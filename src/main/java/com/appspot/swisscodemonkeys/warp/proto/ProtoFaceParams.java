/*
 * Holds one face layout as a protocol buffer message with thirteen scalar fields and nine nested
 * PointParams fields, and converts it to and from the wire format. PARSER runs the stream
 * constructor, which fills the public fields, sets one bit in bitField0_ per field read and keeps
 * unrecognized bytes in unknownFields. writeTo and getSerializedSize walk the fields in
 * field-number order and emit only those whose bit is set, then the unknown bytes, so the bits and
 * not the values decide what is sent. getSerializedSize caches its result per instance, and
 * writeTo fills that cache before writing.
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
 * The face layout of a picture: the eyes (start, end), mouth (mid), chin (tail), eye distance,
 * eye centre and image size as numbers (fields 1 to 13), and further points as {@link PointParams}
 * (14 to 22), all optional. The builder also knows them by the face's names (left eye, right eye,
 * mouth, chin, top and side point).
 */
public final class ProtoFaceParams extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use ProtoFaceParams.newBuilder() to construct.
  private ProtoFaceParams(GeneratedMessageLite.Builder builder) {
    super(builder);
    // Only the builder's unknown-field bytes are taken here and initFields is not called, so the
    // scalars start at zero and every PointParams field at null until they are assigned.
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Lets code in the same package reach the private builder constructor; the byte only tells the
   * two signatures apart and is ignored.
   */
  ProtoFaceParams(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Shared instance with every bit clear, the scalars at zero and each PointParams field at
   * PointParams' default instance.
   */
  private static final ProtoFaceParams DEFAULT_INSTANCE = new ProtoFaceParams();

  public static ProtoFaceParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private ProtoFaceParams() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  /**
   * Bytes of unrecognized fields in the order they were read; writeTo appends them unchanged after
   * the known fields.
   */
  final ByteString unknownFields;

  /**
   * Reads tags until tag 0 (end of input) or until skipField returns false. A tag is the field
   * number times eight plus the wire type, so 8 is field 1 as a varint, 77 is field 9 as a fixed
   * 32-bit value (9 × 8 + 5) and 114 is field 14 as a length-delimited message (14 × 8 + 2).
   */
  private ProtoFaceParams(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      // Skipped fields are copied into this stream through a 4096-byte buffer, which the finally
      // block below flushes.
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
              // The bit is set before the value is read, so if the read throws, the partial
              // message attached to the exception already reports the field as present. A repeated
              // scalar overwrites the earlier value, and a negative int32, which writeInt32 emits
              // as ten varint bytes, reads back unchanged because readRawVarint32 keeps the low 32
              // bits.
              bitField0_ |= 0x00000001;
              startX = input.readRawVarint32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              startY = input.readRawVarint32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              endX = input.readRawVarint32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              endY = input.readRawVarint32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              midX = input.readRawVarint32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              midY = input.readRawVarint32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              tailX = input.readRawVarint32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              tailY = input.readRawVarint32();
              break;
            }
            case 77: {
              bitField0_ |= 0x00000100;
              // Wire type 5: four little-endian bytes reinterpreted as float bits, the form
              // writeFloat produces.
              eyeDistance = Float.intBitsToFloat(input.readRawLittleEndian32());
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              midPointX = input.readRawVarint32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              midPointY = input.readRawVarint32();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000800;
              width = input.readRawVarint32();
              break;
            }
            case 104: {
              bitField0_ |= 0x00001000;
              height = input.readRawVarint32();
              break;
            }
            case 114: {
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              // If field 14 appears again, the new PointParams is merged into the one already held
              // instead of replacing it. The bit is tested before it is set, so the first
              // occurrence is taken as read. Fields 15 to 22 follow the same rule.
              startPoint = (bitField0_ & 0x00002000) == 0x00002000
                  ? PointParams.newBuilder(startPoint).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00002000;
              break;
            }
            case 122: {
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              endPoint = (bitField0_ & 0x00004000) == 0x00004000
                  ? PointParams.newBuilder(endPoint).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00004000;
              break;
            }
            case 130: {
              // From field 16 on the tag exceeds seven bits (16 × 8 + 2 = 130), so it takes two
              // varint bytes; readTag returns the full value.
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              midPoint = (bitField0_ & 0x00008000) == 0x00008000
                  ? PointParams.newBuilder(midPoint).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00008000;
              break;
            }
            case 138: {
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              tailPoint = (bitField0_ & 0x00010000) == 0x00010000
                  ? PointParams.newBuilder(tailPoint).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00010000;
              break;
            }
            case 146: {
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              ctrlF = (bitField0_ & 0x00020000) == 0x00020000
                  ? PointParams.newBuilder(ctrlF).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00020000;
              break;
            }
            case 154: {
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              ctrlG = (bitField0_ & 0x00040000) == 0x00040000
                  ? PointParams.newBuilder(ctrlG).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00040000;
              break;
            }
            case 162: {
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              ctrlP = (bitField0_ & 0x00080000) == 0x00080000
                  ? PointParams.newBuilder(ctrlP).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00080000;
              break;
            }
            case 170: {
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              handPoint = (bitField0_ & 0x00100000) == 0x00100000
                  ? PointParams.newBuilder(handPoint).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00100000;
              break;
            }
            case 178: {
              PointParams value = input.readMessage(PointParams.PARSER, extensionRegistry);
              pointX = (bitField0_ & 0x00200000) == 0x00200000
                  ? PointParams.newBuilder(pointX).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00200000;
              break;
            }
            default: {
              // An unknown tag is copied to unknownFieldsOutput; skipField returns false on an
              // end-group tag, which ends this message.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so the caller can still reach the fields read before
        // the failure.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        // Other I/O errors are wrapped, so every parse failure reaches the caller as
        // InvalidProtocolBufferException carrying the partial message.
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        try {
          // The buffered output must be flushed before its bytes are taken; a flush error is
          // dropped so that unknownFields is still assigned on every path.
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // Rethrows the same throwable unchanged; sneakyThrow only gets checked exceptions past
      // Java's checked-exception rule, since this constructor declares none.
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<ProtoFaceParams> PARSER = new AbstractParser<ProtoFaceParams>() {
    @java.lang.Override
    public ProtoFaceParams parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new ProtoFaceParams(input, extensionRegistry);
    }
  };

  /**
   * Bit n (0x1 << n) marks field n + 1 as set: 0x1 is startX (field 1), 0x100 eyeDistance (field
   * 9), 0x1000 height (field 13), 0x2000 startPoint (field 14) and 0x200000 pointX (field 22). A
   * public field assigned without its bit is left out of writeTo and getSerializedSize.
   */
  public int bitField0_;
  public int startX;
  public int startY;
  public int endX;
  public int endY;
  public int midX;
  public int midY;
  public int tailX;
  public int tailY;
  public float eyeDistance;
  public int midPointX;
  public int midPointY;
  public int width;
  public int height;
  public PointParams startPoint;
  public PointParams endPoint;
  public PointParams midPoint;
  public PointParams tailPoint;
  public PointParams ctrlF;
  public PointParams ctrlG;
  public PointParams ctrlP;
  public PointParams handPoint;
  public PointParams pointX;

  /**
   * Resets values only, never bitField0_; both callers are constructors that run it before any bit
   * is set.
   */
  private void initFields() {
    startX = 0;
    startY = 0;
    endX = 0;
    endY = 0;
    midX = 0;
    midY = 0;
    tailX = 0;
    tailY = 0;
    eyeDistance = 0F;
    midPointX = 0;
    midPointY = 0;
    width = 0;
    height = 0;
    startPoint = PointParams.getDefaultInstance();
    endPoint = PointParams.getDefaultInstance();
    midPoint = PointParams.getDefaultInstance();
    tailPoint = PointParams.getDefaultInstance();
    ctrlF = PointParams.getDefaultInstance();
    ctrlG = PointParams.getDefaultInstance();
    ctrlP = PointParams.getDefaultInstance();
    handPoint = PointParams.getDefaultInstance();
    pointX = PointParams.getDefaultInstance();
  }

  public final boolean hasStartX() {
    // Each has method tests one bit of bitField0_, so a field read from input reports true even
    // when it holds the default value.
    return (bitField0_ & 0x00000001) == 0x00000001;
  }

  public final boolean hasStartY() {
    return (bitField0_ & 0x00000002) == 0x00000002;
  }

  public final boolean hasEndX() {
    return (bitField0_ & 0x00000004) == 0x00000004;
  }

  public final boolean hasEndY() {
    return (bitField0_ & 0x00000008) == 0x00000008;
  }

  public final boolean hasMidX() {
    return (bitField0_ & 0x00000010) == 0x00000010;
  }

  public final boolean hasMidY() {
    return (bitField0_ & 0x00000020) == 0x00000020;
  }

  public final boolean hasTailX() {
    return (bitField0_ & 0x00000040) == 0x00000040;
  }

  public final boolean hasTailY() {
    return (bitField0_ & 0x00000080) == 0x00000080;
  }

  public final boolean hasStartPoint() {
    return (bitField0_ & 0x00002000) == 0x00002000;
  }

  public final boolean hasEndPoint() {
    return (bitField0_ & 0x00004000) == 0x00004000;
  }

  public final boolean hasMidPoint() {
    return (bitField0_ & 0x00008000) == 0x00008000;
  }

  public final boolean hasTailPoint() {
    return (bitField0_ & 0x00010000) == 0x00010000;
  }

  public final boolean hasCtrlF() {
    return (bitField0_ & 0x00020000) == 0x00020000;
  }

  public final boolean hasCtrlG() {
    return (bitField0_ & 0x00040000) == 0x00040000;
  }

  public final boolean hasCtrlP() {
    return (bitField0_ & 0x00080000) == 0x00080000;
  }

  public final boolean hasHandPoint() {
    return (bitField0_ & 0x00100000) == 0x00100000;
  }

  public final boolean hasPointX() {
    return (bitField0_ & 0x00200000) == 0x00200000;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    // No field is required, so every instance passes the completeness check.
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache first; fields then go out in field-number order, each only if its bit
    // is set.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, startX);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, startY);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, endX);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, endY);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, midX);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeInt32(6, midY);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeInt32(7, tailX);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt32(8, tailY);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeFloat(9, eyeDistance);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeInt32(10, midPointX);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeInt32(11, midPointY);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeInt32(12, width);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      output.writeInt32(13, height);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      output.writeMessage(14, startPoint);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      output.writeMessage(15, endPoint);
    }
    if (((bitField0_ & 0x00008000) == 0x00008000)) {
      output.writeMessage(16, midPoint);
    }
    if (((bitField0_ & 0x00010000) == 0x00010000)) {
      output.writeMessage(17, tailPoint);
    }
    if (((bitField0_ & 0x00020000) == 0x00020000)) {
      output.writeMessage(18, ctrlF);
    }
    if (((bitField0_ & 0x00040000) == 0x00040000)) {
      output.writeMessage(19, ctrlG);
    }
    if (((bitField0_ & 0x00080000) == 0x00080000)) {
      output.writeMessage(20, ctrlP);
    }
    if (((bitField0_ & 0x00100000) == 0x00100000)) {
      output.writeMessage(21, handPoint);
    }
    if (((bitField0_ & 0x00200000) == 0x00200000)) {
      output.writeMessage(22, pointX);
    }
    // Unknown bytes go last in their original order, so reparsing the output keeps them.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means not yet computed; a message with nothing set and no unknown bytes caches 0. The cache
   * is never cleared, so the size reflects the public fields as they were at the first call.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // computeInt32Size counts the one-byte tag plus the varint: startX = 300 gives 1 + 2 = 3
      // bytes, and any negative value gives 1 + 10 = 11.
      size += CodedOutputStream.computeInt32Size(1, startX);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeInt32Size(2, startY);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeInt32Size(3, endX);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeInt32Size(4, endY);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeInt32Size(5, midX);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeInt32Size(6, midY);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream.computeInt32Size(7, tailX);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream.computeInt32Size(8, tailY);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += CodedOutputStream.computeFloatSize(9, eyeDistance);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += CodedOutputStream.computeInt32Size(10, midPointX);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += CodedOutputStream.computeInt32Size(11, midPointY);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += CodedOutputStream.computeInt32Size(12, width);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      size += CodedOutputStream.computeInt32Size(13, height);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      size += CodedOutputStream.computeMessageSize(14, startPoint);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      size += CodedOutputStream.computeMessageSize(15, endPoint);
    }
    if (((bitField0_ & 0x00008000) == 0x00008000)) {
      // From field 16 on the tag takes two bytes; computeMessageSize counts it along with the
      // length prefix and the nested message's size.
      size += CodedOutputStream.computeMessageSize(16, midPoint);
    }
    if (((bitField0_ & 0x00010000) == 0x00010000)) {
      size += CodedOutputStream.computeMessageSize(17, tailPoint);
    }
    if (((bitField0_ & 0x00020000) == 0x00020000)) {
      size += CodedOutputStream.computeMessageSize(18, ctrlF);
    }
    if (((bitField0_ & 0x00040000) == 0x00040000)) {
      size += CodedOutputStream.computeMessageSize(19, ctrlG);
    }
    if (((bitField0_ & 0x00080000) == 0x00080000)) {
      size += CodedOutputStream.computeMessageSize(20, ctrlP);
    }
    if (((bitField0_ & 0x00100000) == 0x00100000)) {
      size += CodedOutputStream.computeMessageSize(21, handPoint);
    }
    if (((bitField0_ & 0x00200000) == 0x00200000)) {
      size += CodedOutputStream.computeMessageSize(22, pointX);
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
  public final ParamsProtoBuilder toBuilder() {
    return newBuilder(this);
  }

  @java.lang.Override
  public final ParamsProtoBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final ProtoFaceParams getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<ProtoFaceParams> getParserForType() {
    return PARSER;
  }

  public static ParamsProtoBuilder newBuilder() {
    return new ParamsProtoBuilder();
  }

  public static ParamsProtoBuilder newBuilder(ProtoFaceParams prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public static ProtoFaceParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
    // Throws InvalidProtocolBufferException for truncated or malformed input, raised from the
    // stream constructor.
    return PARSER.parseFrom(data);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and unchecked, so nothing is tested at run time and the original
    // throwable propagates; the RuntimeException return type only lets callers write throw
    // sneakyThrow(e).
    throw (T) thrown;
  }
}
