package com.zalnonex.image.text;

import com.google.a.ab;
import com.google.a.j;
import com.google.a.l;
import com.google.a.o;
import com.google.a.p;
import com.google.a.t;
import com.google.a.z;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Protobuf message with five optional fields; bits in bitField0_ mark which were present on the
 * wire.
 */
public final class TextStyle extends o implements TextStyleOrBuilder {
	public static ab<TextStyle> PARSER = new TextStyleParser();

	// Use TextStyle.newBuilder() to construct.
	TextStyle(p builder) {
		super((byte) 0);
		this.unknownFields = builder.j_2;
	}

	private TextStyle() {
		unknownFields = com.google.a.f.b;
	}

	private static final TextStyle DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new TextStyle();
		DEFAULT_INSTANCE.initFields();
	}

	final com.google.a.f unknownFields;

	/**
	 * Parses until tag 0 or an end-group; unrecognized fields are kept and written back on
	 * serialization.
	 */
	TextStyle(
			j input) throws t {
		initFields();
		com.google.a.i unknownFieldsBuilder =
				com.google.a.f.g();
		l output = l.a(unknownFieldsBuilder, 4096);
		try {
			boolean done = false;
			while (!done) {
				int tag = input.a();
				switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!input.a(tag, output)) {
							done = true;
						}
						break;
					}
					// Tags are field number times eight plus wire type: 8 is field 1 varint, 29 is
					// field 3 fixed 32-bit.
					case 8: {
						int rawValue = input.e();
						FontFamily value = FontFamily.forNumber(rawValue);
						if (value == null) {
							// Unknown enum values are kept as unknown fields.
							output.d(tag);
							output.d(rawValue);
						} else {
							bitField0_ |= 0x00000001;
							fontFamily = value;
						}
						break;
					}
					case 16: {
						int rawValue = input.e();
						Alignment value = Alignment.forNumber(rawValue);
						if (value == null) {
							output.d(tag);
							output.d(rawValue);
						} else {
							bitField0_ |= 0x00000002;
							alignment = value;
						}
						break;
					}
					case 29: {
						bitField0_ |= 0x00000004;
						fontSize = input.g();
						break;
					}
					case 37: {
						bitField0_ |= 0x00000008;
						fontColor = input.g();
						break;
					}
					case 45: {
						bitField0_ |= 0x00000010;
						// Field 5 travels as raw 32-bit bits and is turned back into a float.
						lineSpacing = Float.intBitsToFloat(input.g());
						break;
					}
				}
			}
		} catch (t e) {
			// Attaching the partly parsed message lets the builder merge what was read before the
			// failure.
			e.a = this;
			throw e;
		} catch (IOException e) {
			t ex = new t(
					e.getMessage());
			ex.a = this;
			throw ex;
		} finally {
			try {
				output.a();
			} catch (IOException e) {
			} finally {
				// Set in finally so unknown fields are captured even when parsing throws.
				this.unknownFields = unknownFieldsBuilder.a();
			}
		}
	}

	int bitField0_;
	public FontFamily fontFamily;
	public Alignment alignment;
	public int fontSize;
	public int fontColor;
	public float lineSpacing;

	/**
	 * Defaults used when a field is absent; presence is judged by the bits, not these values.
	 */
	private void initFields() {
		fontFamily = FontFamily.DEFAULT;
		alignment = Alignment.LEFT;
		fontSize = 0;
		fontColor = 0;
		lineSpacing = 0F;
	}

	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean b() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) return true;
		if (isInitialized == 0) return false;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void a(l output)
			throws IOException {
		// Computes and caches the size before writing, as the stream writer may rely on it.
		c();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.c(1, fontFamily.value);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.c(2, alignment.value);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.b(3, fontSize);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.b(4, fontColor);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.a(5, lineSpacing);
		}
		output.c(unknownFields);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Memoized; the message is not expected to change after construction.
	 */
	@Override
	public final int c() {
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += l
					.e(1, fontFamily.value);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += l
					.e(2, alignment.value);
		}
		// Fixed 32-bit fields: tag plus four bytes.
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += l
					.c(3) + 4;
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += l
					.c(4) + 4;
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += l
					.c(5) + 4;
		}
		size += unknownFields.a();
		memoizedSerializedSize = size;
		return size;
	}

	public static TextStyle parseFrom(
			byte[] data)
			throws t {
		return PARSER.a(data);
	}

	public static TextStyle getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static TextStyleBuilder newBuilder() {
		return TextStyleBuilder.create();
	}

	@Override
	public final z e() {
		return newBuilder().mergeFrom(this);
	}

	@Override
	protected final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}
}
