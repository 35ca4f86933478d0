package com.appspot.swisscodemonkeys.warp.proto;

import com.google.a.c;
import com.google.a.j;
import com.google.a.n;

/**
 * Parses an Amount straight from the stream.
 */
final class AmountParser extends c {
    @Override
    public final Object a(j input, n extensionRegistry) {
        return new Amount(input, (byte) 0);
    }
}
