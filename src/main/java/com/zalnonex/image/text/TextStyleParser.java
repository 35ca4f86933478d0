/*
 * Backs TextStyle.PARSER, building each TextStyle directly from the stream through its
 * constructor; the extension registry is not used.
 */
package com.zalnonex.image.text;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TextStyleParser extends AbstractParser<TextStyle> {
	@Override
	public final TextStyle parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return new TextStyle(input);
	}
}
