/*
 * Interface implemented by WarpParamsBuilder; it adds no methods to MessageLiteOrBuilder.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface WarpParamsOrBuilder
        extends MessageLiteOrBuilder {
}
