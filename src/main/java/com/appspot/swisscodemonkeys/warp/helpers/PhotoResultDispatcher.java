/*
 * Turns an activity result from a camera or pick request into a URI or a bitmap and hands it to
 * each registered listener in list order. onActivityResult drops cancelled results. For a camera
 * request it prefers the readable temp photo file and falls back to the intent's "data" bitmap
 * extra. For a pick request it takes the intent's data URI. Listeners must be added to the public
 * list before results arrive.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import common.SCMActivity;

import com.appspot.swisscodemonkeys.image.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class helps to distribute results to multiple listeners.
 */
public class PhotoResultDispatcher {
  private static final String TAG = PhotoResultDispatcher.class.getSimpleName();
  
  /**
   * Returns null when the temp file is missing or unreadable, or when checking it throws a
   * SecurityException, so the caller can fall back to the intent's bitmap.
   */
  private static Uri getCaptureUri(final Context context) {
    Uri uri = null;
    File file = ImagePicker.getTempPhotoFile(context);
    try {
      if (file.exists() && file.canRead()) {
        uri = Uri.fromFile(file);
      }
    } catch(SecurityException e) {
      // too bad
    }
    return uri;
  }

  public final SCMActivity activity;
  public final List<ImageResultListener> listeners = new ArrayList<ImageResultListener>();

  public PhotoResultDispatcher(final SCMActivity activity) {
    this.activity = activity;
  }

  /**
   * Process the given request for pick photo.
   */
  public final void onActivityResult(final Context context, final int requestCode,
      final int resultCode, final Intent data) {

    if (resultCode == Activity.RESULT_CANCELED) {
      return;
    }

    Uri uri = null;
    Bitmap bitmap = null;
    if (requestCode == ImagePicker.requestCamera) {
      uri = getCaptureUri(context);
      if ((uri == null) && (data != null)) {
        bitmap = (Bitmap) data.getParcelableExtra("data");
      }
    } else if (requestCode == ImagePicker.requestPick) {
      uri = data.getData();
    }
    // if we have some result, notify all listeners...
    if ((uri != null) || (bitmap != null)) {
      notifyListeners(uri, bitmap);
    }
  }

  protected final void notifyListeners(final Uri uri, final Bitmap bitmap) {
    for (final ImageResultListener l : listeners) {
      l.onImageResult(uri, bitmap);
    }
  }
}
