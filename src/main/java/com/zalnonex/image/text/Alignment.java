package com.zalnonex.image.text;

import com.google.protobuf.Internal;

/**
 * Wire values start at 1, so an absent field defaults to LEFT through initFields instead.
 */
public enum Alignment implements Internal.EnumLite {
	LEFT(1),
	CENTER(2),
	RIGHT(3),
	;

	private Alignment(int value) {
		this.value = value;
	}

	private static Internal.EnumLiteMap<Alignment> internalValueMap = new AlignmentMap();

	final int value;

	@Override
	public final int getNumber() {
		return value;
	}

	/**
	 * Returns the constant with the given wire value, or null if there is none.
	 */
	public static Alignment forNumber(int value) {
		switch (value) {
			case 1:
				return LEFT;
			case 2:
				return CENTER;
			case 3:
				return RIGHT;
			default:
				return null;
		}
	}
}
