package common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an image by URL off the main thread and hands the Bitmap, or null when it cannot be had,
 * to a callback on the main thread.
 */
public final class ImageDownloader {
  private static final ImageDownloader instance = new ImageDownloader();

  private ImageDownloader() {
  }

  public static ImageDownloader getInstance() {
    return instance;
  }

  public final void load(String url, Callback<Bitmap> callback) {
    // Each call starts its own task; nothing is cached or shared between calls.
    new DownloadTask(url, callback).execute();
  }

  /** Reads and decodes the image; any failure gives null. */
  static Bitmap download(String url) {
    InputStream input = null;
    try {
      input = new URL(url).openConnection().getInputStream();
      return BitmapFactory.decodeStream(input);
    } catch (Exception e) {
      return null;
    } finally {
      if (input != null) {
        try {
          // A failure to close is ignored; the result is already decided.
          input.close();
        } catch (Exception e) {
        }
      }
    }
  }

  static final class DownloadTask extends BackgroundTask {
    final String url;
    final Callback<Bitmap> callback;

    DownloadTask(String url, Callback<Bitmap> callback) {
      this.url = url;
      this.callback = callback;
    }

    @Override
    protected Object doInBackground() {
      return download(url);
    }

    @Override
    protected void onPostExecute(Object result) {
      // The callback is called without a null check, so it must not be null.
      callback.onResult((Bitmap) result);
    }
  }
}
