/*
 * Opens a market search for this app's publisher, with the given source as the referrer.
 */
package appbrain.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the market on the maker's other apps.
 */
final class MoreAppsLauncher {
  private MoreAppsLauncher() {
  }

  static void show(Context context, String source) {
    String packageName = context.getPackageName();
    // Takes the prefix before the last dot, so com.example.app gives com.example; with no dot,
    // lastIndexOf gives -1 and the query is empty.
    String publisher = packageName.substring(0, Math.max(0, packageName.lastIndexOf('.')));
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q="
        + Uri.encode(publisher) + "&referrer=utm_source%3D" + source));
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    // Without a market app, nothing happens.
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
    }
  }
}
