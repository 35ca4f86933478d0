package appbrain.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  clicks are not reported; an install click opens the
 * market page.
 */
final class ClickTracker {
  private ClickTracker() {
  }

  static void trackClick(Context context, String trackingId, ClickInfo click) {
  }

  static void openInMarket(Context context, String packageName, String url, String referrer) {
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + packageName + "&referrer=" + Uri.encode(referrer)));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
    }
  }
}
