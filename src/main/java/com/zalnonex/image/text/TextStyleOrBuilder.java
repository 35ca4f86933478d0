/*
 * Shared type of TextStyle and TextStyleBuilder; declares no members of its own.
 */
package com.zalnonex.image.text;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextStyleOrBuilder
		extends MessageLiteOrBuilder {
}
