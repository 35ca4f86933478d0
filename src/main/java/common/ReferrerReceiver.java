package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Keeps the referrer that the market hands over when the app is installed.
 */
public final class ReferrerReceiver extends BroadcastReceiver {
  private static final String KEY = "cmn.referrer";

  @Override
  public void onReceive(Context context, Intent intent) {
    String referrer = intent.getStringExtra("referrer");
    // A broadcast without a referrer leaves any stored one in place.
    if (referrer != null) {
      // A later referrer replaces the one stored before it.
      Config.getInstance().apply(
          PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, referrer));
    }
  }

  /** The install referrer, or null when none was received. */
  public static String getReferrer(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null);
  }
}
