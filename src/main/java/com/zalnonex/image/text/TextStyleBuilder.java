/*
 * Mutable builder for TextStyle that holds its own field values and a presence mask, bitField0.
 * Setters store a value and set its bit. mergeFrom copies only the set fields of another TextStyle
 * and appends its unknown bytes, and stream input is parsed by TextStyle.PARSER and then merged
 * the same way. buildPartial creates the TextStyle, copying every value and bit.
 */
package com.zalnonex.image.text;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TextStyleBuilder
		extends GeneratedMessageLite.Builder<TextStyle, TextStyleBuilder>
		implements TextStyleOrBuilder {
	/**
	 * Same bit layout as TextStyle.bitField0_, from 0x1 fontFamily through 0x10 lineSpacing.
	 */
	private int bitField0;
	private FontFamily fontFamily = FontFamily.DEFAULT;
	private Alignment alignment = Alignment.LEFT;
	private int fontSize;
	private int fontColor;
	private float lineSpacing;

	TextStyleBuilder() {
	}

	static TextStyleBuilder create() {
		return new TextStyleBuilder();
	}

	private TextStyleBuilder mergeFromStream(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		TextStyle parsedMessage = null;
		try {
			parsedMessage = TextStyle.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			// The partial message was attached to the exception by TextStyle's stream constructor.
			parsedMessage = (TextStyle) e.getUnfinishedMessage();
			throw e;
		} finally {
			// Merge whatever was parsed, even when parsing failed part way.
			if (parsedMessage != null) {
				mergeFrom(parsedMessage);
			}
		}
		return this;
	}

	@Override
	public final TextStyleBuilder clone() {
		return copyBuilder();
	}

	private TextStyleBuilder copyBuilder() {
		// Goes through a TextStyle, so the copy gets the set fields and the unknown bytes.
		return new TextStyleBuilder().mergeFrom(buildPartial());
	}

	@Override
	public final TextStyle buildPartial() {
		TextStyle result = new TextStyle(this);
		int from_bitField0_ = bitField0;
		int to_bitField0_ = 0;
		if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
			to_bitField0_ |= 0x00000001;
		}
		// Values are copied even when their bit is clear, but TextStyle serializes only those with
		// a bit.
		result.fontFamily = fontFamily;
		if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
			to_bitField0_ |= 0x00000002;
		}
		result.alignment = alignment;
		if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
			to_bitField0_ |= 0x00000004;
		}
		result.fontSize = fontSize;
		if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
			to_bitField0_ |= 0x00000008;
		}
		result.fontColor = fontColor;
		if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
			to_bitField0_ |= 0x00000010;
		}
		result.lineSpacing = lineSpacing;
		result.bitField0_ = to_bitField0_;
		return result;
	}

	@Override
	public final TextStyle build() {
		TextStyle result = buildPartial();
		if (!result.isInitialized()) {
			// TextStyle.isInitialized always returns true, so build never throws here.
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public final TextStyleBuilder setLineSpacing(float value) {
		bitField0 |= 0x00000010;
		lineSpacing = value;

		return this;
	}

	public final TextStyleBuilder setFontSize(int value) {
		bitField0 |= 0x00000004;
		fontSize = value;

		return this;
	}

	@Override
	public final TextStyleBuilder mergeFrom(
			TextStyle other) {
		// The default instance has no bits and no unknown bytes, so merging it would change
		// nothing.
		if (other == TextStyle.getDefaultInstance()) return this;
		// Set fields overwrite and unset ones keep the builder's value: a builder with fontSize
		// 12, merged with a message holding only alignment CENTER, keeps 12 and takes CENTER.
		if ((other.bitField0_ & 0x00000001) == 0x00000001) {
			setFontFamily(other.fontFamily);
		}
		if ((other.bitField0_ & 0x00000002) == 0x00000002) {
			setAlignment(other.alignment);
		}
		if ((other.bitField0_ & 0x00000004) == 0x00000004) {
			setFontSize(other.fontSize);
		}
		if ((other.bitField0_ & 0x00000008) == 0x00000008) {
			setFontColor(other.fontColor);
		}
		if ((other.bitField0_ & 0x00000010) == 0x00000010) {
			setLineSpacing(other.lineSpacing);
		}
		// Unknown bytes accumulate: merging one message twice appends its unknown fields twice.
		setUnknownFields(getUnknownFields().concat(other.unknownFields));
		return this;
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	public final TextStyleBuilder setAlignment(Alignment value) {
		// Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 |= 0x00000002;
		alignment = value;

		return this;
	}

	public final TextStyleBuilder setFontFamily(FontFamily value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 |= 0x00000001;
		fontFamily = value;

		return this;
	}

	@Override
	public final TextStyleBuilder mergeFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return mergeFromStream(input, extensionRegistry);
	}

	public final TextStyleBuilder setFontColor(int value) {
		bitField0 |= 0x00000008;
		fontColor = value;
		return this;
	}

	@Override
	public final TextStyle getDefaultInstanceForType() {
		return TextStyle.getDefaultInstance();
	}

}
