/*
 * Stores one saved item as a protobuf lite message: six optional fields marked by bits 0x01 to
 * 0x20 of bitField0_, plus a repeated list of layer messages that has no bit. Parsing through
 * PARSER decodes each field by its tag and keeps the string fields as raw bytes until a getter
 * first turns them into a String. The private byte methods turn them back for writing. writeTo and
 * getSerializedSize emit the set fields in field order, then the layers, then any unrecognized
 * bytes kept from parsing. Several has and get methods read the same bit or field under other
 * names.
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
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A saved gallery entry: the original (1) and result (2) image Uris, the names of the built-in
 * effects that stand for them (3, 4), the face layout (5), the displacement file (6) and the
 * placed layers (7).
 */
public final class WarpProto extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use WarpProto.newBuilder() to construct.
  private WarpProto(GeneratedMessageLite.Builder builder) {
    super(builder);
    // The builder's unknown fields become this message's, so they are written again by writeTo.
    this.unknownFields = builder.getUnknownFields();
  }

  WarpProto(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final WarpProto DEFAULT_INSTANCE = new WarpProto();

  public static WarpProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private WarpProto() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  private WarpProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      initFields();
      // skipField copies unrecognized fields here, to be re-emitted last by writeTo.
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      // Layers are gathered here and only published, as a read-only list, in the finally block.
      List<StrokeProto> layersRead = new ArrayList<StrokeProto>();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tags 10 to 50 in steps of 8 are fields 1 to 6 as length-delimited values, (n << 3) |
            // 2; each string is stored as its raw bytes and sets its presence bit.
            case 10: {
              bitField0_ |= 0x00000001;
              originalUri = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              resultUri = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              effect = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              resultEffect = input.readBytes();
              break;
            }
            case 42: {
              ProtoFaceParams value = input.readMessage(ProtoFaceParams.PARSER, extensionRegistry);
              // A repeated field 5 is merged into the value already read rather than replacing it;
              // buildPartial skips the initialization check.
              layoutData = (bitField0_ & 0x00000010) == 0x00000010
                  ? ProtoFaceParams.newBuilder(layoutData).mergeFrom(value).buildPartial() : value;
              bitField0_ |= 0x00000010;
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              displacementPath = input.readBytes();
              break;
            }
            case 58: {
              // Tag 58 is field 7; each occurrence appends one layer, so the layers keep their
              // stream order.
              layersRead.add(input.readMessage(StrokeProto.PARSER, extensionRegistry));
              break;
            }
            default: {
              // skipField returns false on an end-group tag, which ends this message.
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
        // This runs on failure too, so the unfinished message still has a read-only layer list and
        // its unknown bytes.
        layers = Collections.unmodifiableList(layersRead);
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

  public static Parser<WarpProto> PARSER = new AbstractParser<WarpProto>() {
    @java.lang.Override
    public WarpProto parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // The registry is passed down to the nested face and layer parsers.
      return new WarpProto(input, extensionRegistry);
    }
  };

  /**
   * Bits 0x01, 0x02, 0x04, 0x08, 0x10 and 0x20 mark originalUri, resultUri, effect, resultEffect,
   * layoutData and displacementPath as set.
   */
  public int bitField0_;
  /**
   * Each string field holds either a String or a ByteString; the getters and the byte methods swap
   * one form for the other and cache the new one.
   */
  public Object originalUri;
  public Object resultUri;
  public Object effect;
  public Object resultEffect;
  public ProtoFaceParams layoutData;
  public Object displacementPath;
  public List<StrokeProto> layers;

  private void initFields() {
    originalUri = "";
    resultUri = "";
    effect = "";
    resultEffect = "";
    // Starts as the shared default face message, so reading it without checking hasLayoutData
    // never gives null.
    layoutData = ProtoFaceParams.getDefaultInstance();
    displacementPath = "";
    layers = Collections.emptyList();
  }

  public final boolean hasOriginalUri() {
    return (bitField0_ & 0x00000001) == 0x00000001;
  }

  /**
   * Tests the same bit as hasOriginalUri.
   */
  public final boolean hasOriginal() {
    return (bitField0_ & 0x00000001) == 0x00000001;
  }

  public final boolean hasResultUri() {
    return (bitField0_ & 0x00000002) == 0x00000002;
  }

  /**
   * Tests the same bit as hasResultUri.
   */
  public final boolean hasWarped() {
    return (bitField0_ & 0x00000002) == 0x00000002;
  }

  public final boolean hasEffect() {
    return (bitField0_ & 0x00000004) == 0x00000004;
  }

  /**
   * Tests the same bit as hasEffect.
   */
  public final boolean hasOriginalThumb() {
    return (bitField0_ & 0x00000004) == 0x00000004;
  }

  public final boolean hasResultEffect() {
    return (bitField0_ & 0x00000008) == 0x00000008;
  }

  /**
   * Tests the same bit as hasResultEffect.
   */
  public final boolean hasWarpedThumb() {
    return (bitField0_ & 0x00000008) == 0x00000008;
  }

  public final boolean hasLayoutData() {
    return (bitField0_ & 0x00000010) == 0x00000010;
  }

  /**
   * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8;
   * otherwise the field keeps its bytes and each call decodes them again. An unset field gives the
   * empty string stored by initFields.
   */
  public final String getOriginalUri() {
    Object ref = originalUri;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      originalUri = s;
    }
    return s;
  }

  public final String getResultUri() {
    Object ref = resultUri;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      resultUri = s;
    }
    return s;
  }

  /**
   * Reads and caches the same resultUri field as getResultUri.
   */
  public final String getWarpedUri() {
    Object ref = resultUri;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      resultUri = s;
    }
    return s;
  }

  /**
   * Reads and caches the same resultUri field as getResultUri.
   */
  public final String getUri() {
    Object ref = resultUri;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      resultUri = s;
    }
    return s;
  }

  public final String getEffect() {
    Object ref = effect;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      effect = s;
    }
    return s;
  }

  public final String getResultEffect() {
    Object ref = resultEffect;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      resultEffect = s;
    }
    return s;
  }

  /**
   * Returns displacementPath, decoded and cached in the same way as getOriginalUri.
   */
  public final String getParamsFileName() {
    Object ref = displacementPath;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      displacementPath = s;
    }
    return s;
  }

  /**
   * Encodes a cached String back to UTF-8 and caches the bytes instead; after a getter call the
   * field switches form again on the next write.
   */
  private ByteString getOriginalUriBytes() {
    Object ref = originalUri;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      originalUri = b;
      return b;
    }
    return (ByteString) ref;
  }

  private ByteString getResultUriBytes() {
    Object ref = resultUri;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      resultUri = b;
      return b;
    }
    return (ByteString) ref;
  }

  private ByteString getEffectBytes() {
    Object ref = effect;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      effect = b;
      return b;
    }
    return (ByteString) ref;
  }

  private ByteString getResultEffectBytes() {
    Object ref = resultEffect;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      resultEffect = b;
      return b;
    }
    return (ByteString) ref;
  }

  private ByteString getDisplacementPathBytes() {
    Object ref = displacementPath;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      displacementPath = b;
      return b;
    }
    return (ByteString) ref;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    // No field is required, so every instance counts as initialized.
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Computing the size first also caches the sizes of layoutData and of each layer, which
    // writeMessage reuses for their length prefixes.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getOriginalUriBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getResultUriBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getEffectBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getResultEffectBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // Written only when its bit is set, even though layoutData is never null.
      output.writeMessage(5, layoutData);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getDisplacementPathBytes());
    }
    // Each layer is written under tag 58, after every optional field and before the unknown bytes.
    for (int i = 0; i < layers.size(); i++) {
      output.writeMessage(7, layers.get(i));
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed; once set, the cached value is returned as is.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Example: an originalUri of "ab" costs one tag byte, one length byte and 2 data bytes, 4 in
      // all; the call also leaves the field in its byte form.
      size += CodedOutputStream.computeBytesSize(1, getOriginalUriBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeBytesSize(2, getResultUriBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeBytesSize(3, getEffectBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeBytesSize(4, getResultEffectBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // computeMessageSize counts the tag, a length varint and the nested message's own size.
      size += CodedOutputStream.computeMessageSize(5, layoutData);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeBytesSize(6, getDisplacementPathBytes());
    }
    for (int i = 0; i < layers.size(); i++) {
      size += CodedOutputStream.computeMessageSize(7, layers.get(i));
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
  public final FaceBuilder toBuilder() {
    // Copies every field of this message into a new builder through mergeFrom.
    return newBuilder(this);
  }

  @java.lang.Override
  public final FaceBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final WarpProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<WarpProto> getParserForType() {
    return PARSER;
  }

  public static FaceBuilder newBuilder() {
    return new FaceBuilder();
  }

  public static FaceBuilder newBuilder(WarpProto prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public static WarpProto parseFrom(InputStream input) throws IOException {
    // Reads the stream to its end as one message; malformed data surfaces as an
    // InvalidProtocolBufferException, a kind of IOException.
    return PARSER.parseFrom(input);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown as is, without wrapping.
    throw (T) thrown;
  }
}
