/*
 * Parses a PointParams from a stream through its package-private constructor; the extension
 * registry is not passed on.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class PointParser extends AbstractParser<PointParams> {
  @java.lang.Override
  public final PointParams parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        {
    return new PointParams(input, (byte) 0);
  }
}
