package com.appspot.swisscodemonkeys.warp.helpers;

import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;

/**
 * A warp image information model, which associates an image id and name
 * with a {@link ProtoFaceParams} face param model.
 */
public final class ImageInfo {
  /** The image id. */
  public final int id;
  /** The image name. */
  public final String name;

  /** The face model. */
  public final ProtoFaceParams model;

  /**
   * Holds the values as given, with no checks.
   */
  public ImageInfo(int id, String name, ProtoFaceParams model) {
    this.id = id;
    this.name = name;
    this.model = model;
  }
}
