/*
 * Handles a click on one ad. It records the click with ClickTracker, opens the app in the market
 * for install ads, and then notifies the optional callback. AdResponseCallback builds one listener
 * per shown ad and fixes every value at that point.
 */
package appbrain.internal;

import android.content.Context;
import android.view.View;

final class AdClickListener implements View.OnClickListener {
  private final String trackingId;
  private final boolean isInstall;
  private final String appPackage;
  private final String clickUrl;
  private final int position;
  private final String referrer;
  private final Context context;
  private final com.appbrain.t callback;

  AdClickListener(Context context, String trackingId, boolean isInstall, String appPackage,
      String clickUrl, int position, String referrer, com.appbrain.t callback) {
    this.context = context;
    this.trackingId = trackingId;
    this.isInstall = isInstall;
    this.appPackage = appPackage;
    this.clickUrl = clickUrl;
    this.position = position;
    this.referrer = referrer;
    this.callback = callback;
  }

  @Override
  public void onClick(View clickedView) {
    ClickTracker.trackClick(context, trackingId, new ClickInfo(
        isInstall, appPackage, clickUrl, position));
    if (isInstall) {
      ClickTracker.openInMarket(context, appPackage, clickUrl, referrer);
    }

    if (callback != null) {
      // Any Throwable from the callback is printed and dropped, so a failing callback cannot
      // escape onClick after the click has been tracked.
      try {
        callback.a();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
}
