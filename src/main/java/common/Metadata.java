package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 * Facts about the running app: its package, its version and the settings in its manifest.
 */
public final class Metadata {
  private static Metadata instance;

  public final String packageName;
  public final int versionCode;

  private Metadata(Context context) {
    packageName = context.getPackageName();
    // Stays 0 when the package manager cannot find this package.
    int version = 0;
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      version = info.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
    }
    versionCode = version;
  }

  /** Needs CommonSetup.init to have run. */
  public static synchronized Metadata getInstance() {
    if (instance == null) {
      // Built once from the application context and kept for the life of the process.
      instance = new Metadata(CommonSetup.appContext);
    }
    return instance;
  }

  /** The source named in links to other apps: this app's package. */
  public static String getSource(Context context) {
    return context.getPackageName();
  }

  /**
   * A setting by key: from the default preferences, where the server's settings are kept, else
   * from the manifest's meta-data; null when neither has it.
   */
  public static String getValue(Context context, String key) {
    // Preferences come first, so a stored value overrides the manifest's meta-data for the same
    // key.
    String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    if (value != null) {
      return value;
    }
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (info.metaData != null) {
        Object meta = info.metaData.get(key);
        // Meta-data that is not a string is turned into text: the integer 5 becomes "5".
        return meta == null ? null : String.valueOf(meta);
      }
    } catch (PackageManager.NameNotFoundException e) {
    }
    return null;
  }
}
