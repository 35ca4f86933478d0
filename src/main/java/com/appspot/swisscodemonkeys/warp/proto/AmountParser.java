/*
 * Parses an Amount by passing the stream to Amount's package-visible stream constructor; a failure
 * arrives as an exception carrying the partly read message.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class AmountParser extends AbstractParser<Amount> {
    @Override
    public final Amount parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        return new Amount(input, (byte) 0);
    }
}
