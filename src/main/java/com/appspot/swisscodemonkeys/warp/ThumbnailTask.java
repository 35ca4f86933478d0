/*
 * Produces one bitmap for a ThumbnailLoader in the background and delivers it to a listener.
 * compute looks in the loader's shared cache first. On a miss it decodes the bundled resource when
 * a media id is set, otherwise it loads the URI, and it caches the result. onPostExecute passes
 * the bitmap, possibly null, to the listener.
 */
package com.appspot.swisscodemonkeys.warp;

import android.graphics.Bitmap;
import android.net.Uri;

import com.appspot.swisscodemonkeys.image.ImagePicker;
import com.appspot.swisscodemonkeys.warp.helpers.BackgroundTask;
import com.appspot.swisscodemonkeys.warp.helpers.BitmapCallback;

import java.lang.ref.SoftReference;

final class ThumbnailTask extends BackgroundTask {

  final ThumbnailLoader owner;
  final Integer mediaId;
  final int size;
  final String path;
  final boolean fallback;
  final BitmapCallback listener;

  ThumbnailTask(ThumbnailLoader thumbnailLoader,
      Integer mediaId, int size, String uri, BitmapCallback listener) {
    this.owner = thumbnailLoader;
    this.mediaId = mediaId;
    this.size = size;
    this.path = uri;
    this.fallback = false;
    this.listener = listener;
  }

  @Override
  public final Object compute() {
    Bitmap bitmap;
    // Prefer the bundled resource if one is set.
    if (mediaId != null) {
      SoftReference<Bitmap> ref = owner.bitmapCache.get(mediaId);
      // The garbage collector may clear a soft reference, and get then returns null, which is
      // treated the same as a cache miss.
      bitmap = (ref != null) ? ref.get() : null;
      if (bitmap == null) {
        bitmap = ImagePicker.decodeResourceScaled(owner.context.getResources(), size, mediaId
            .intValue());
        // A null decode result is stored too; the next lookup sees null and decodes again.
        owner.bitmapCache.put(mediaId, new SoftReference<Bitmap>(bitmap));
      }
    } else {
      SoftReference<Bitmap> ref = owner.bitmapCache.get(path);
      bitmap = (ref != null) ? ref.get() : null;
      if (bitmap == null) {
        bitmap = ImagePicker.loadBitmap(owner.context, Uri.parse(path), size);
        owner.bitmapCache.put(path, new SoftReference<Bitmap>(bitmap));
      }
    }
    return bitmap;
  }

  @Override
  public final void onPostExecute(Object result) {
    final Bitmap b = (Bitmap) result;

    if (b == null && fallback) {
      // Thumbnail loading failed: fall back on the original image.
      if (path.equals(owner.fullUri.toString())) {
        owner.load(owner.getFullUri().toString(), null, size, listener);
        return;
      } else if (path.equals(owner.thumbUri.toString())) {
        owner.load(owner.getThumbUri().toString(), null, size, listener);
        return;
      }
    }

    // The listener gets null when decoding or loading produced no bitmap.
    listener.onBitmap(b);
  }
}
