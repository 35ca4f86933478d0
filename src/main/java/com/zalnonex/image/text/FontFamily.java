package com.zalnonex.image.text;

import com.google.a.s;

/**
 * Wire values 1 to 7; any other number parses as an unknown field.
 */
public enum FontFamily {
	DEFAULT(1),
	DEFAULT_BOLD(2),
	MONOSPACE(3),
	SANS_SERIF(4),
	SERIF(5),
	SANS_SERIF_BOLD(6),
	SERIF_BOLD(7),
	;
	final int value;

	private FontFamily(int value) {
		this.value = value;
	}

	private static s<FontFamily> internalValueMap = new FontFamilyMap();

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
