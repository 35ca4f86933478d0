/*
 * Parses a DeformCommand from a stream by calling its package-private parsing constructor; the
 * extra byte argument only selects that constructor.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class DeformCommandParser extends AbstractParser<DeformCommand> {
  @java.lang.Override
  public final DeformCommand parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        {
    return new DeformCommand(input, extensionRegistry, (byte) 0);
  }
}
