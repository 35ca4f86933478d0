/*
 * Parses a DeformParams from a stream through its package-private constructor and drops the
 * extension registry, which that constructor does not take.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class DeformParamsParser extends AbstractParser<DeformParams> {
  @java.lang.Override
  public final DeformParams parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        {
    return new DeformParams(input, (byte) 0);
  }
}
