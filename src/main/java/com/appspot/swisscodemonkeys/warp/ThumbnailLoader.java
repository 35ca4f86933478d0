/*
 * A BitmapRequest for one stored gallery entry. loadThumbnail and loadFull each pick either a
 * bundled effect resource id, looked up by effect name in the config, or an image URI from the
 * entry. Each then queues a ThumbnailTask at size 150 on the shared BackgroundLoader. All tasks of
 * one loader share bitmapCache, keyed by resource id or URI string and holding soft references.
 */
package com.appspot.swisscodemonkeys.warp;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.appspot.swisscodemonkeys.warp.helpers.BackgroundLoader;
import com.appspot.swisscodemonkeys.warp.helpers.BitmapCallback;
import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ThumbnailLoader implements BitmapRequest {

  private static final String TAG = ThumbnailLoader.class.getSimpleName();

  final WarpProto source;
  final String key;
  final Uri fullUri;
  final Uri thumbUri;
  final Context context;
  final StorageLayout config;
  private final BackgroundLoader queue;

  Map<Object, SoftReference<Bitmap>> bitmapCache;

  public ThumbnailLoader(WarpProto source, String key,
      StorageLayout config, Context context, BackgroundLoader queue) {
    this.source = source;
    this.key = key;
    this.config = config;
    // The application context is kept instead of the caller's, since tasks use it after the
    // calling screen may be gone.
    this.context = context.getApplicationContext();
    this.queue = queue;

    // One map holds both Integer resource ids and String paths as keys.
    bitmapCache = new HashMap<Object, SoftReference<Bitmap>>();
    // Both MediaStore lookups run as content queries during construction, on the constructing
    // thread.
    fullUri = source.hasOriginalUri() ? getThumbnailUri(Uri.parse(source.getOriginalUri())) : null;
    thumbUri = source.hasResultUri() ? getThumbnailUri(Uri.parse(source.getResultUri()))
        : null;
  }

  private Uri getThumbnailUri(Uri uri) {
    // When no row matches, the id is -1, so the thumbnail URI ends in -1.
    final int mediaId = queryMediaId(uri);
    return Uri.withAppendedPath(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, Integer
        .toString(mediaId));
  }

  final void load(String uri, Integer mediaId, int size, BitmapCallback listener) {
    queue.execute(new ThumbnailTask(this, mediaId, size,
        uri, listener));
  }

  /**
   * Returns the _ID of the first row, or -1 when the query returns no cursor or no rows. The
   * finally block closes the cursor on every path, including exceptions.
   */
  private int queryMediaId(Uri image) {
    Cursor cursor = null;
    try {
      ContentResolver cr = context.getContentResolver();
      cursor = cr.query(image, null, null, null, null);
      if (cursor == null) {
        return -1;
      }
      if (cursor.getCount() <= 0) {
        return -1;
      }

      cursor.moveToFirst();
      int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
      return cursor.getInt(idColumnIndex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

  }

  /**
   * Null when the entry has no effect, which makes the task load by URI instead.
   */
  public final Integer getMediaId() {
    Integer mediaId = null;
    if (source.hasEffect()) {
      mediaId = config.effectsByName.get(source.getEffect()).id;
    }
    return mediaId;
  }

  @Override
  public final void loadThumbnail(BitmapCallback listener) {
    String uri = source.hasOriginalUri() ? source.getOriginalUri() : null;
    Integer mediaId = getMediaId();
    // When a media id is present, ThumbnailTask uses it and ignores the URI.
    load(uri, mediaId, 150, listener);
  }

  public final Uri getFullUri() {
    return source.hasOriginalUri() ? Uri.parse(source.getOriginalUri()) : null;
  }

  @Override
  public final void loadFull(BitmapCallback listener) {
    String uri = source.hasResultUri() ? source.getResultUri() : null;

    // Same choice as loadThumbnail, but using the result effect and result URI, still at size 150.
    Integer mediaId = null;
    if (source.hasResultEffect()) {
      mediaId = config.effectsByName.get(source.getResultEffect()).id;
    }
    load(uri, mediaId, 150, listener);
  }

  public final Uri getThumbUri() {
    return source.hasResultUri() ? Uri.parse(source.getResultUri()) : null;
  }

}
