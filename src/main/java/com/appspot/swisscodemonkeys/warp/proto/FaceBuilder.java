/*
 * Collects the fields of a WarpProto, keeping a bit in bitField0_ for each field that has been
 * set. The setters, mergeFrom(WarpProto) and the stream parser all write fields together with
 * their bits. buildPartial then copies every value and the six field bits into a new message. The
 * strokes list is shared until it has to change, and bit 0x40 records when the builder owns a
 * private copy. A message field set on both sides is merged field by field, and stroke lists are
 * appended.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link WarpProto}; its field bits are those of the message.
 */
public final class FaceBuilder
    extends GeneratedMessageLite.Builder<WarpProto, FaceBuilder>
    implements MessageLiteOrBuilder {
  // Construct using WarpProto.newBuilder()
  FaceBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   * (for a repeated field, that its list is this builder's own mutable copy)
   */
  public int bitField0_;
  /**
   * Builder names differ from message names: originalUri and resultUri keep theirs, name becomes
   * effect, title becomes resultEffect, faceParams becomes layoutData and strokes becomes layers.
   * No setter here writes name, title, displacementPath or strokes; only mergeFrom does.
   */
  public Object originalUri = "";
  public Object resultUri = "";
  public Object name = "";
  public Object title = "";
  public ProtoFaceParams faceParams = ProtoFaceParams.getDefaultInstance();
  public Object displacementPath = "";
  /**
   * This starts as the shared immutable empty list, so anything that adds to it must first call
   * ensureStrokesIsMutable.
   */
  public List<StrokeProto> strokes = Collections.emptyList();

  /**
   * setLeftImage and setImageUri do the same thing: both write originalUri under bit 0x1. A null
   * throws before the bit is touched.
   */
  public final FaceBuilder setLeftImage(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
    originalUri = value;
    return this;
  }

  public final FaceBuilder setImageUri(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
    originalUri = value;
    return this;
  }

  /**
   * setRightImage and setFullImageUri both write resultUri under bit 0x2.
   */
  public final FaceBuilder setRightImage(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
    resultUri = value;
    return this;
  }

  public final FaceBuilder setFullImageUri(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
    resultUri = value;
    return this;
  }

  /**
   * Both this and setData replace faceParams outright under bit 0x10, whereas mergeFrom merges two
   * sets of params field by field.
   */
  public final FaceBuilder setFaceParams(ProtoFaceParams value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000010;
    faceParams = value;
    return this;
  }

  public final FaceBuilder setData(ProtoFaceParams value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000010;
    faceParams = value;
    return this;
  }

  /**
   * Copies the list only once; later calls do nothing until buildPartial clears bit 0x40 again.
   */
  public final void ensureStrokesIsMutable() {
    if ((bitField0_ & 0x00000040) == 0) {
      strokes = new ArrayList<StrokeProto>(strokes);
      bitField0_ |= 0x00000040;
    }
  }

  @java.lang.Override
  public final FaceBuilder clone() {
    // Goes through buildPartial, which freezes this builder's stroke list, so the clone and this
    // builder share it until one of them copies it.
    return new FaceBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final WarpProto getDefaultInstanceForType() {
    return WarpProto.getDefaultInstance();
  }

  @java.lang.Override
  public final WarpProto build() {
    WarpProto result = buildPartial();
    // Throws when the built message reports itself uninitialized; the builder's own isInitialized
    // plays no part here.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final WarpProto buildPartial() {
    WarpProto result = new WarpProto(this, (byte) 0);
    result.originalUri = originalUri;
    result.resultUri = resultUri;
    result.effect = name;
    result.resultEffect = title;
    result.layoutData = faceParams;
    result.displacementPath = displacementPath;
    // Freezing the list and clearing bit 0x40 means the message never sees later adds, because the
    // builder's next add copies the list first.
    if ((bitField0_ & 0x00000040) != 0) {
      strokes = Collections.unmodifiableList(strokes);
      bitField0_ &= ~0x00000040;
    }
    result.layers = strokes;
    // Bit 0x40 means list ownership, not presence, so it is dropped; for example, builder bits
    // 0x53 give message bits 0x13.
    result.bitField0_ = bitField0_ & 0x0000003f;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final FaceBuilder mergeFrom(WarpProto other) {
    // This checks identity only, so a distinct but empty message still goes through every check
    // below.
    if (other == WarpProto.getDefaultInstance()) return this;
    if ((other.bitField0_ & 0x00000001) != 0) {
      originalUri = other.originalUri;
      bitField0_ |= 0x00000001;
    }
    if ((other.bitField0_ & 0x00000002) != 0) {
      resultUri = other.resultUri;
      bitField0_ |= 0x00000002;
    }
    if ((other.bitField0_ & 0x00000004) != 0) {
      name = other.effect;
      bitField0_ |= 0x00000004;
    }
    if ((other.bitField0_ & 0x00000008) != 0) {
      title = other.resultEffect;
      bitField0_ |= 0x00000008;
    }
    if ((other.bitField0_ & 0x00000010) != 0) {
      // If both sides have params, they are merged field by field; for example, ours with
      // leftEyeX=5 and other's with rightEyeX=7 gives both. Otherwise other's object is taken as
      // it is.
      faceParams = (bitField0_ & 0x00000010) != 0
          ? ProtoFaceParams.newBuilder(faceParams).mergeFrom(other.layoutData).buildPartial() : other.layoutData;
      bitField0_ |= 0x00000010;
    }
    if ((other.bitField0_ & 0x00000020) != 0) {
      displacementPath = other.displacementPath;
      bitField0_ |= 0x00000020;
    }
    // Strokes count as present when the list is non-empty, not by a bit. When ours is empty,
    // other's list is shared and bit 0x40 is cleared, so a later add copies it; otherwise ours is
    // copied if needed and other's strokes are appended.
    if (!other.layers.isEmpty()) {
      if (strokes.isEmpty()) {
        strokes = other.layers;
        bitField0_ &= ~0x00000040;
      } else {
        if ((bitField0_ & 0x00000040) == 0) {
          strokes = new ArrayList<StrokeProto>(strokes);
          bitField0_ |= 0x00000040;
        }
        strokes.addAll(other.layers);
      }
    }
    // Other's unrecognised bytes are appended after ours.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    // The builder never reports missing fields.
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final FaceBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    WarpProto parsedMessage = null;
    try {
      // If parsing throws, the finally block still merges whatever was recovered before the
      // exception leaves. Only InvalidProtocolBufferException carries a partial message; any other
      // throwable merges nothing.
      parsedMessage = WarpProto.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (WarpProto) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable passes through unchanged;
    // the RuntimeException return type only lets callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }
}
