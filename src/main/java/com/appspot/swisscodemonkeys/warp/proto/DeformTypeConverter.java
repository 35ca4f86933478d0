package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.Internal;

/**
 * Maps wire numbers to DeformType constants for the library.
 */
final class DeformTypeConverter implements Internal.EnumLiteMap<DeformType> {
}
