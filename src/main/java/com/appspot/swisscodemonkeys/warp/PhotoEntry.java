package com.appspot.swisscodemonkeys.warp;

import android.net.Uri;

import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;

/**
 * An object representing a single photo.
 */
public class PhotoEntry {

  /**
   * The Uri of the photo.
   */
  public Uri uri;

  /**
   * The params of the image.
   */
  public ProtoFaceParams data;

  /**
   * Index of the photo, may be {@code null}.
   */
  public Integer index;

  /**
   * Protected constructor.
   */
  protected PhotoEntry() {
    super();
  }

}
