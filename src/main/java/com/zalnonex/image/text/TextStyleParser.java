package com.zalnonex.image.text;

import com.google.a.j;
import com.google.a.n;
import com.google.a.t;

/**
 * Each parse builds a new message straight from the stream; the extension registry is not used.
 */
final class TextStyleParser extends com.google.a.c {
	@Override
	public final Object a(j input, n extensionRegistry) throws t {
		return new TextStyle(input);
	}
}
