package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

/**
 * Library-wide settings.
 */
public final class Config {
  private static final Config instance = new Config();

  /** In debug builds, checks that fail may throw instead of being logged. */
  public boolean debug;

  private Config() {
  }

  public static Config getInstance() {
    return instance;
  }

  /** Saves the editor's changes without blocking. */
  public final void apply(SharedPreferences.Editor editor) {
    // apply returns at once and writes to disk later.
    editor.apply();
  }

  public final boolean isTablet(Context context) {
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    // LARGE and XLARGE screens count as tablets. UNDEFINED is 0, so it never does.
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
