/*
 * Protobuf lookup for FontFamily by wire number; unknown numbers give null.
 */
package com.zalnonex.image.text;

import com.google.protobuf.Internal;

final class FontFamilyMap implements Internal.EnumLiteMap<FontFamily> {
	@Override
	public FontFamily findValueByNumber(int number) {
		return FontFamily.forNumber(number);
	}
}
