/*
 * Declares a marker interface, implemented by DeformCommand and its builder, that adds no methods.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeformCommandOrBuilder extends
    MessageLiteOrBuilder {
}
