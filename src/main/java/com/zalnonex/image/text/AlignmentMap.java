/*
 * Protobuf lookup for Alignment by wire number; unknown numbers give null.
 */
package com.zalnonex.image.text;

import com.google.protobuf.Internal;

final class AlignmentMap implements Internal.EnumLiteMap<Alignment> {
	@Override
	public Alignment findValueByNumber(int number) {
		return Alignment.forNumber(number);
	}
}
