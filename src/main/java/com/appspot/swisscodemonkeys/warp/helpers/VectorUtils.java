package com.appspot.swisscodemonkeys.warp.helpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import chooser.ShareActivity;
import chooser.SharePriority;
import chooser.ShareTarget;
import chooser.targets.DefaultTargets;

import com.appspot.swisscodemonkeys.res.StringRes;
import com.appspot.swisscodemonkeys.warp.BaseApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import scm.graphics.Backgrounds;
import scm.res.ShareRes;

/** A class for utility static functions. */
public class VectorUtils {

  private static final String TAG = VectorUtils.class.getSimpleName();

  /** Stores the cross product u x v into r. */
  public static void cross(float[] r, float[] u, float[] v) {
    // All three arrays need at least three entries; r must not be u or v, as later rows read
    // values already overwritten.
    r[0] = u[1] * v[2] - u[2] * v[1];
    r[1] = u[2] * v[0] - u[0] * v[2];
    r[2] = u[0] * v[1] - u[1] * v[0];
  }

  public static float dot(float[] a, float[] b) {
    // Throws when lengths differ; two empty arrays give 0.
    float r = 0;
    if (a.length != b.length) {
      throw new IllegalArgumentException("vectors must have equal lengths, but have lengths "
                                             + a.length + " and " + b.length);
    }
    for (int i = 0; i < a.length; i++) {
      r += a[i] * b[i];
    }
    return r;
  }

  /** Returns the Euclidian distance between two points. */
  public static float distance(float[] a, float[] b) {
    float dst = 0;
    // Only the first two coordinates are used, so this is a planar distance whatever the length.
    for (int i = 0; i < 2; i++) {
      dst += (a[i] - b[i]) * (a[i] - b[i]);
    }
    return (float) Math.sqrt(dst);
  }

  public static void writeToFile(final com.google.protobuf.GeneratedMessageLite msg, final String filePath)
      throws IOException {
    FileOutputStream fout = null;
    // The stream is closed even if the write fails, and the failure still reaches the caller.
    try {
      fout = new FileOutputStream(filePath);
      fout.write(msg.toByteArray());
      fout.flush();
    } finally {
      if (fout != null) {
        fout.close();
      }
    }
  }

  /**
   * Returns true if the current system appears to use a locale that is in the
   * list of locales.
   *
   * @param locales
   *          a list of two-letter ISO language codes of locales that should be
   *          considered as in, for example "en" for English
   * @return true if the current system appears to use a locale that is among
   *         the given locale strings
   */
  public static boolean isLocaleIn(Set<String> locales) {
    try {
      // Compares against the lowercase language, so the set must hold lowercase codes.
      return locales.contains(Locale.getDefault().getLanguage().toLowerCase());
    } catch (Exception e) {
      // Any failure counts as a match, so callers get true.
      return true;
    }
  }

  public static void applyBackground(View view) {
    Drawable bg = view.getBackground();
    // The existing background is wrapped, not replaced.
    Drawable rev = Backgrounds.wrap(view.getContext(), bg);
    view.setBackgroundDrawable(rev);
  }

  /**
   * Starts a "share" intent on the given activity.
   *
   * @param activity
   *          the activity to start the share intent from
   * @param imageUri
   *          the image URI to share
   * @param mimeType
   *          the MIME type of the image to share
   */
  public static void shareImage(Activity activity, Uri imageUri, String mimeType) {
    try {
      Intent intent = new Intent(android.content.Intent.ACTION_SEND);
      intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
          activity.getString(StringRes.shareSubject));
      final StorageLayout storageLayout = BaseApplication.getConfig();
      String shareBody =
          storageLayout.shareText + "\n\n---\n"
              + activity.getString(StringRes.shareFooter, storageLayout.appName)
              + " " + storageLayout.appUrl;
      // The text passed for Twitter is the format string filled with the app name.
      String shareImageBody =
          String.format(storageLayout.twitterFormat, storageLayout.appName);
      intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
      intent.putExtra(Intent.EXTRA_STREAM, imageUri);
      intent.setType(mimeType);

      Intent chooserIntent = new Intent(activity, ShareActivity.class);
      chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
      // The custom share screen receives the plain send intent and these extra settings by string
      // key.
      chooserIntent.putExtra("replacement_url", storageLayout.appUrl);
      ArrayList<ShareTarget> displayItems = new ArrayList<ShareTarget>();
      displayItems.add(DefaultTargets.create());
      displayItems.add(new ShareTarget("save_to_gallery",
          ShareRes.saveToGallery, SharePriority.FIRST));
      chooserIntent.putExtra("display_items", displayItems);
      chooserIntent.putExtra("twitter_text", shareImageBody);
      chooserIntent.putExtra("use_youtube_scm_activity", true);
      activity.startActivity(chooserIntent);
    } catch (Exception e) {
    }
  }
}
