package common;

import android.app.Activity;

/**
 * The app as the market knows it.
 */
public final class MarketInfo {
  private static MarketInfo info;

  private final String appId;

  private MarketInfo(String appId) {
    this.appId = appId;
  }

  /** Reads the app's market id: its package. Needs CommonSetup.init to have run. */
  public static synchronized void load() {
    // Loads only once; later calls keep the first value.
    if (info == null) {
      info = new MarketInfo(CommonSetup.appContext.getPackageName());
    }
  }

  /**
   * Null until load has run.
   */
  public static synchronized MarketInfo get() {
    return info;
  }

  public final String getAppId() {
    return appId;
  }

  /** The app's name in links to its page: its package. */
  public static String getAppSlug(Activity activity) {
    return activity.getPackageName();
  }
}
