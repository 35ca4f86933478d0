/*
 * Declares a marker interface, shared by DeformParams and DeformBuilder, that adds no methods.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeformParamsOrBuilder extends
    MessageLiteOrBuilder {
}
