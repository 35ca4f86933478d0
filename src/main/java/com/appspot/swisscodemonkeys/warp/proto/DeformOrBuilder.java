/*
 * Declares a marker interface that adds no methods to MessageLiteOrBuilder.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeformOrBuilder extends
    MessageLiteOrBuilder {
}
