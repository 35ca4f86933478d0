package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The app market: its pages and what is installed.
 */
public final class MarketUtils {
  private MarketUtils() {
  }

  /** Opens the market page of a package, naming the campaign that led there. */
  public static void openMarket(Context context, String packageName, String campaign) {
    // The referrer's "=" and "&" are escaped as %3D and %26, so they stay inside one referrer
    // value.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName
        + "&referrer=utm_source%3D" + context.getPackageName() + "%26utm_campaign%3D" + campaign));
    if (!(context instanceof Activity)) {
      // Starting an activity from a context that is not an activity needs a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // With no market app, the same intent opens the store's web page.
      intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
      context.startActivity(intent);
    }
  }

  /** Whether the package is installed, with the given PackageManager flags. */
  public static boolean isInstalled(Context context, String packageName, int flags) {
    try {
      context.getPackageManager().getPackageInfo(packageName, flags);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
