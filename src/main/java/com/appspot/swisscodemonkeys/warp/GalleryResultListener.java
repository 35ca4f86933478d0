/*
 * Passes an image result, its path and its scaled bitmap, unchanged to the gallery activity's
 * presenter through setImage.
 */
package com.appspot.swisscodemonkeys.warp;

import android.graphics.Bitmap;
import android.net.Uri;

import com.appspot.swisscodemonkeys.warp.helpers.ImageResultListener;

final class GalleryResultListener implements ImageResultListener {
  final AbstractGalleryActivity activity;

  GalleryResultListener(AbstractGalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onImageResult(Uri imagePath, Bitmap scaledBitmap) {
    activity.presenter.setImage(imagePath, scaledBitmap);
  }
}
