/*
 * Protobuf-lite message with five optional fields: two enums (FontFamily, Alignment), two fixed
 * 32-bit ints and a float. Parsing goes through TextStyleParser to the stream constructor, which
 * reads tagged fields and sets a bit in bitField0_ for each one present.
 * TextStyleBuilder.buildPartial builds one from builder values and bits. writeTo and
 * getSerializedSize emit only fields whose bit is set, then the raw unknown-field bytes, so
 * unrecognized data survives a round trip.
 */
package com.zalnonex.image.text;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TextStyle extends GeneratedMessageLite implements TextStyleOrBuilder {
	public static Parser<TextStyle> PARSER = new TextStyleParser();

	// Use TextStyle.newBuilder() to construct.
	TextStyle(GeneratedMessageLite.Builder builder) {
		super(builder);
		// Field values and bits are copied in afterwards by TextStyleBuilder.buildPartial.
		this.unknownFields = builder.getUnknownFields();
	}

	private TextStyle() {
		unknownFields = ByteString.EMPTY;
	}

	private static final TextStyle DEFAULT_INSTANCE;

	static {
		// It has no bits and no unknown bytes, so it serializes to zero bytes.
		DEFAULT_INSTANCE = new TextStyle();
		DEFAULT_INSTANCE.initFields();
	}

	final ByteString unknownFields;

	TextStyle(
			CodedInputStream input) throws InvalidProtocolBufferException {
		initFields();
		ByteString.Output unknownFieldsBuilder =
				ByteString.newOutput();
		// Skipped unknown fields are re-encoded into this stream and captured as bytes in the
		// finally block.
		CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsBuilder, 4096);
		try {
			boolean done = false;
			while (!done) {
				// A tag is (field << 3) | wire type; 0 means end of input.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						// skipField copies the field into output and returns false on an end-group
						// tag, which ends this message.
						if (!input.skipField(tag, output)) {
							done = true;
						}
						break;
					}
					case 8: {
						int rawValue = input.readRawVarint32();
						FontFamily value = FontFamily.forNumber(rawValue);
						if (value == null) {
							// Unknown enum values are kept as unknown fields.
							output.writeRawVarint32(tag);
							output.writeRawVarint32(rawValue);
						} else {
							// Sets the presence bit so writeTo emits the field; an unknown number
							// leaves both the bit and the default untouched.
							bitField0_ |= 0x00000001;
							fontFamily = value;
						}
						break;
					}
					case 16: {
						int rawValue = input.readRawVarint32();
						Alignment value = Alignment.forNumber(rawValue);
						if (value == null) {
							output.writeRawVarint32(tag);
							output.writeRawVarint32(rawValue);
						} else {
							bitField0_ |= 0x00000002;
							alignment = value;
						}
						break;
					}
					// 29 is (3 << 3) | 5: field 3, wire type 5, four little-endian bytes; 37 and
					// 45 are fields 4 and 5 in the same way.
					case 29: {
						bitField0_ |= 0x00000004;
						fontSize = input.readRawLittleEndian32();
						break;
					}
					case 37: {
						bitField0_ |= 0x00000008;
						fontColor = input.readRawLittleEndian32();
						break;
					}
					case 45: {
						bitField0_ |= 0x00000010;
						lineSpacing = Float.intBitsToFloat(input.readRawLittleEndian32());
						break;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message lets TextStyleBuilder.mergeFromStream keep what was read
			// before the failure.
			e.setUnfinishedMessage(this);
			throw e;
		} catch (IOException e) {
			InvalidProtocolBufferException ex = new InvalidProtocolBufferException(
					e.getMessage());
			ex.setUnfinishedMessage(this);
			throw ex;
		} finally {
			try {
				output.flush();
			} catch (IOException e) {
			} finally {
				// Runs after failures as well, so a partial message still keeps the unknown bytes
				// read so far.
				this.unknownFields = unknownFieldsBuilder.toByteString();
			}
		}
	}

	/**
	 * Presence bits: 0x1 fontFamily, 0x2 alignment, 0x4 fontSize, 0x8 fontColor, 0x10 lineSpacing.
	 */
	int bitField0_;
	public FontFamily fontFamily;
	public Alignment alignment;
	public int fontSize;
	public int fontColor;
	public float lineSpacing;

	private void initFields() {
		fontFamily = FontFamily.DEFAULT;
		alignment = Alignment.LEFT;
		fontSize = 0;
		fontColor = 0;
		lineSpacing = 0F;
	}

	/**
	 * -1 means not yet checked; nothing sets 0, so isInitialized always returns true.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) return true;
		if (isInitialized == 0) return false;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void writeTo(CodedOutputStream output)
			throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeEnum(1, fontFamily.value);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeEnum(2, alignment.value);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeFixed32(3, fontSize);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeFixed32(4, fontColor);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeFloat(5, lineSpacing);
		}
		// Unknown bytes go after all known fields, so a round trip moves them to the end.
		output.writeRawBytes(unknownFields);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public final int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// A one-byte tag plus the varint, e.g. 2 bytes for value 3.
			size += CodedOutputStream
					.computeEnumSize(1, fontFamily.value);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream
					.computeEnumSize(2, alignment.value);
		}
		// Fixed 32-bit fields: tag plus four bytes.
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream
					.computeTagSize(3) + 4;
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream
					.computeTagSize(4) + 4;
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream
					.computeTagSize(5) + 4;
		}
		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
	}

	public static TextStyle parseFrom(
			byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TextStyle getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static TextStyleBuilder newBuilder() {
		return TextStyleBuilder.create();
	}

	@Override
	public final TextStyleBuilder toBuilder() {
		// Only fields with a presence bit, plus the unknown bytes, reach the new builder.
		return newBuilder().mergeFrom(this);
	}

	@Override
	public final TextStyleBuilder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public final TextStyle getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Parser<TextStyle> getParserForType() {
		return PARSER;
	}

	@Override
	protected final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}
}
