package com.zalnonex.image.text;

import com.google.a.aa;

/**
 * Common read side shared by TextStyle and its builder.
 */
public interface TextStyleOrBuilder
		extends aa {
}
