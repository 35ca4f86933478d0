/*
 * Declares a marker interface, shared by PointParams and PointBuilder, that adds no methods.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointParamsOrBuilder extends
    MessageLiteOrBuilder {
}
