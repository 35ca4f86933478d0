package common;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows an image from a URL in an ImageView, with a placeholder until it has arrived. A view that
 * was given another URL meanwhile keeps that one.
 */
public final class ImageLoader {
  private static final ImageLoader instance = new ImageLoader();

  private ImageLoader() {
  }

  public static ImageLoader getInstance() {
    return instance;
  }

  /**
   * @param placeholder drawable shown while loading, or 0 for none
   * @param callback told of the bitmap, or null when it could not be loaded; may be null
   */
  public final void load(final ImageView view, final String url, int placeholder,
      final Callback<Bitmap> callback) {
    // The tag records the URL this view last asked for; a later load overwrites it.
    view.setTag(url);
    if (placeholder != 0) {
      view.setImageResource(placeholder);
    }
    ImageDownloader.getInstance().load(url, new Callback<Bitmap>() {
      @Override
      public void onResult(Bitmap bitmap) {
        // An older download that finishes late is not shown over a newer URL.
        if (bitmap != null && url.equals(view.getTag())) {
          view.setImageBitmap(bitmap);
        }
        // The callback hears of the bitmap even when the view has moved on.
        if (callback != null) {
          callback.onResult(bitmap);
        }
      }
    });
  }
}
