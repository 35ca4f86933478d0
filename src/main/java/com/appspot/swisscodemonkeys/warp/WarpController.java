/*
 * Feeds images into the shared editor session from a direct bitmap, a URI, a gallery entry or a
 * launching intent, so that the session ends up holding a bitmap and, for entries, their layout
 * settings. Direct bitmaps are normalised and scaled at once. URIs and entries are decoded by a
 * LoadTask on the executor, started behind a non-cancelable progress dialog. Entries that fail to
 * load prompt a removal dialog, and removal or retry reruns the gallery load on the same executor.
 */
package com.appspot.swisscodemonkeys.warp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.appspot.swisscodemonkeys.image.ImagePicker;
import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.res.StringRes;
import com.appspot.swisscodemonkeys.warp.helpers.BackgroundLoader;
import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;
import com.appspot.swisscodemonkeys.warp.proto.FaceBuilder;
import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;
import com.appspot.swisscodemonkeys.warp.tool.EditorTool;
import com.appspot.swisscodemonkeys.warp.tool.ImageSaver;
import common.Callback;

/**
 * Loads images and gallery entries into the editor session.
 */
public class WarpController implements GalleryCallback {
  static final String TAG = WarpController.class.getSimpleName();

  /* package */ final WarpListener resultHandler;

  /* package */ final ItemsListener host;

  public final Activity activity;

  /* package */ ProgressDialog progressDialog;

  /* package */ final EditorTool session;

  private final StorageLayout config;

  private final BackgroundLoader executor;

  private final ImageEffects imageEffects;

  private final ImageSaver imageSaver;

  public WarpController(Activity activity, ItemsListener host, WarpListener resultHandler) {
    // The editor session comes from the application, so the activity's application must be a
    // BaseApplication or this cast fails.
    BaseApplication app = (BaseApplication) activity.getApplication();
    this.activity = activity;
    this.host = host;
    this.session = app.getSession();
    this.config = BaseApplication.getConfig();
    this.resultHandler = resultHandler;
    this.imageEffects = new ImageEffects(app);
    this.executor = new BackgroundLoader();
    this.imageSaver = new ImageSaver(app);
  }

  private void loadInBackground(PhotoEntry params, Callback<Exception> callback) {
    executor.execute(new LoadTask(this, params, callback));
  }

  private void showProgress(String text) {
    // The field is replaced on each call, so listeners dismiss only the most recently shown
    // dialog.
    progressDialog = new ProgressDialog(activity);
    progressDialog.setCancelable(false);
    progressDialog.setIndeterminate(true);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage(text);
    progressDialog.show();
  }

  private ThumbnailLoader entryFromIntent(Intent intent) {
    ThumbnailLoader entry = null;
    try {
      // Any failure, such as unparsable face-params bytes, is swallowed and yields null, letting
      // handleIntent fall back to the plain URI.
      ProtoFaceParams params =
          ProtoFaceParams.parseFrom(intent.getByteArrayExtra("EXTRA_FACE_PARAMS"));
      String uriString = intent.getStringExtra("EXTRA_URI_STRING");
      FaceBuilder proto = WarpProto.newBuilder();
      proto.setFaceParams(params);
      proto.setImageUri(uriString);
      proto.setFullImageUri(uriString);
      entry = new ThumbnailLoader(proto.build(), null, config, activity, executor);
    } catch (Exception e) {
    }
    return entry;
  }

  @Override
  public void onRetry() {
    reload();
  }

  @Override
  public final void setImage(Uri imageUri, Bitmap bitmap) {
    // At least one source is required; when both are given, the bitmap wins and the URI is
    // ignored.
    if (bitmap == null && imageUri == null) {
      throw new IllegalArgumentException(
          "Both, imageUri and bitmap are null. One of them must be non-null");
    }

    if (bitmap != null) {
      // Make a copy of the bitmap that is mutable, ARGB_8888.
      if (!bitmap.isMutable() || !bitmap.getConfig().equals(Bitmap.Config.ARGB_8888)) {
        bitmap = BitmapPool.getInstance().copy(bitmap);
      }
      if (bitmap.isRecycled()) {
        throw new IllegalArgumentException("Bitmap must not be recycled");
      }
      // Scale down so that neither side exceeds 640 pixels.
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      // Capped at 1 so images only shrink: 1280x960 gives min(0.5, 0.667, 1) = 0.5 and becomes
      // 640x480, while 300x200 keeps scale 1.0.
      float scale = Math.min(Math.min(640.0f / width, 640.0f / height), 1.0f);
      Bitmap result;
      // An image that needs no shrinking is copied at its own size.
      if (!(scale < 1.0f)) {
        result = imageEffects.cache.copy(bitmap);
      } else {
        // The int casts truncate, so 1000x999 at scale 0.64 becomes 640x639.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (width * scale),
            (int) (height * scale), true);
        // When scaling changed the config, the result is copied through the effects cache and the
        // intermediate bitmap is recycled.
        if (scaled.getConfig() != bitmap.getConfig()) {
          result = imageEffects.cache.copy(scaled);
          scaled.recycle();
        } else {
          result = scaled;
        }
      }

      // Ensures the session receives a mutable bitmap whichever branch produced it.
      if (!result.isMutable()) {
        result = result.copy(result.getConfig(), true);
      }
      session.setBitmap(result);
      // The bitmap is ready synchronously here, so the handler is told at once rather than from a
      // callback.
      resultHandler.openMarker();
    } else {
      showProgress(activity.getString(StringRes.loading));
      Callback<Exception> callback = new ImageLoadCallback(this);
      PhotoEntry params = newParams();
      params.uri = imageUri;
      loadInBackground(params, callback);
    }
  }

  /**
   * Synchronized on the controller, so concurrent LoadTasks cannot interleave their session
   * updates.
   */
  protected synchronized void loadBitmap(PhotoEntry params) throws Exception {
    Bitmap bitmap;
    if (params.uri != null) {
      bitmap = ImagePicker.loadBitmap(imageSaver.context, params.uri, 640);
    } else {
      // A URI takes precedence; with neither a URI nor an index, unboxing throws and the task
      // reports that exception.
      bitmap = ImagePicker.decodeResourceScaled(imageSaver.context.getResources(), 640,
          params.index.intValue());
    }

    if (bitmap == null) {
      throw new Exception("Error loading bitmap");
    }
    session.setBitmap(bitmap);

    if (params.data != null) {
      // Settings are always overwritten: rebuilt from layout data when present, otherwise cleared
      // so an earlier layout does not carry over.
      session.setSettings(new WarpLayout(params.data));
    } else {
      session.setSettings(null);
    }
  }

  /**
   * Fill the values contained in params according to the given entry.
   */
  protected void fillParams(ThumbnailLoader entry, PhotoEntry params) {
    params.uri = entry.getFullUri();
    params.index = entry.getMediaId();
    params.data = !entry.source.hasLayoutData() ? null : entry.source.layoutData;
  }

  @Override
  public final void onLoaded(final BitmapRequest info) {
    showProgress(activity.getString(StringRes.loading));

    // Gallery callbacks must deliver ThumbnailLoader instances, or this cast throws.
    ThumbnailLoader entry = (ThumbnailLoader) info;
    Callback<Exception> callback = new LoadCompleteListener(this, entry);

    PhotoEntry params = newParams();
    fillParams(entry, params);
    loadInBackground(params, callback);
  }

  /**
   * Handle an incoming intent.
   *
   * @param intent The intent we've been launched from.
   */
  @Override
  public final boolean handleIntent(Intent intent) {
    if ("com.appspot.swisscodemonkeys.FACE".equals(intent.getAction())) {
      ThumbnailLoader entry = entryFromIntent(intent);
      // A full entry with face params is preferred; a bare URI extra still opens the image, but
      // without layout.
      if (entry != null) {
        onLoaded(entry);
        return true;
      } else {
        String uri = intent.getStringExtra("EXTRA_URI_STRING");
        if (uri != null) {
          setImage(Uri.parse(uri), null);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Both setImage and onLoaded build their params here, so an override changes every load path.
   */
  protected PhotoEntry newParams() {
    return new PhotoEntry();
  }

  @Override
  public final void onError(final BitmapRequest info) {
    // Offers to remove the entry that failed to load; confirming removes it and reloads the
    // gallery, while cancelling only closes the dialog.
    ThumbnailLoader entry = (ThumbnailLoader) info;

    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
    dialog.setMessage(StringRes.confirmRemoveEntry);
    dialog.setPositiveButton(StringRes.confirm, new ConfirmClickListener(this, entry));
    dialog.setNegativeButton(StringRes.cancel, new CancelClickListener(this));
    dialog.show();
  }

  final void reload() {
    executor.execute(new GalleryLoadTask(this));
  }
}
