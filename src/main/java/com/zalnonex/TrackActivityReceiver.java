/*
 * Receives a broadcast that carries a wrapped intent in EXTRA_INTENT and either launches it or
 * sends the user to this app's store page. The choice compares this app's version code with the
 * min_version extra, which defaults to 0, so a missing extra always launches. Each branch logs an
 * analytics event with the broadcast's label. A missing or non-Intent wrapped value does nothing.
 */
package com.zalnonex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import common.MarketUtils;
import common.Metadata;

import ads.Analytics;

public class TrackActivityReceiver extends BroadcastReceiver {

  private static final String TAG = TrackActivityReceiver.class.getName();

  @Override
  public void onReceive(Context context, Intent parentIntent) {
    Analytics.start(context);
    Parcelable wrapped = parentIntent.getParcelableExtra(Intent.EXTRA_INTENT);
    if (wrapped != null) {
      if (wrapped instanceof Intent) {
        Intent intent = (Intent) wrapped;
        // String.valueOf turns a missing label into the text "null" rather than a null reference.
        String label = String.valueOf(parentIntent.getStringExtra("label"));
        int minVersion = parentIntent.getIntExtra("min_version", 0);
        int currentVersion = Metadata.getInstance().versionCode;
        if (currentVersion >= minVersion) {
          Analytics.trackEvent("notification", "open", label, 1L);
          // NEW_TASK is required because the activity is started from a receiver's context, not
          // from an activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        } else {
          Toast.makeText(context, scm.R.string.update_required, Toast.LENGTH_LONG).show();
          MarketUtils.openMarket(context, Metadata.getInstance().packageName, "gcm-notification");
          Analytics.trackEvent("notification", "googleplay", label, 1L);
        }
      } else {
      }
    }
  }

}
