/*
 * Font choices for TextStyle, each carrying the number written on the wire. TextStyle's parser
 * maps numbers back with forNumber and keeps unmatched ones as unknown fields.
 */
package com.zalnonex.image.text;

import com.google.protobuf.Internal;

public enum FontFamily implements Internal.EnumLite {
	DEFAULT(1),
	DEFAULT_BOLD(2),
	MONOSPACE(3),
	SANS_SERIF(4),
	SERIF(5),
	SANS_SERIF_BOLD(6),
	SERIF_BOLD(7),
	;
	/**
	 * Wire numbers start at 1, so 0 and anything above 7 give null from forNumber.
	 */
	final int value;

	@Override
	public final int getNumber() {
		return value;
	}

	private FontFamily(int value) {
		this.value = value;
	}

	private static Internal.EnumLiteMap<FontFamily> internalValueMap = new FontFamilyMap();

	/**
	 * Returns the constant with the given wire value, or null if there is none.
	 */
	public static FontFamily forNumber(int value) {
		switch (value) {
			case 1:
				return DEFAULT;
			case 2:
				return DEFAULT_BOLD;
			case 3:
				return MONOSPACE;
			case 4:
				return SANS_SERIF;
			case 5:
				return SERIF;
			case 6:
				return SANS_SERIF_BOLD;
			case 7:
				return SERIF_BOLD;
			default:
				return null;
		}
	}
}
