package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The work shared by the base activities: it shows their dialogs and dismisses them when the
 * activity is destroyed, and forwards the lifecycle to the views attached to it.
 */
public final class ActivityDelegate<T extends Activity & ViewRegistrar> {
  final T activity;
  /** The app's name, once the activity is created. */
  String appName;
  /** A line that shared texts end with. */
  static final String shareSignature = "";
  private final List<Dialog> dialogs = new ArrayList<Dialog>();
  private final List<ViewLifecycle> lifecycles = new ArrayList<ViewLifecycle>();

  public ActivityDelegate(T activity) {
    this.activity = activity;
  }

  public final void showDialog(Dialog dialog) {
    // Kept even when not shown, so onDestroy dismisses every dialog passed in.
    dialogs.add(dialog);
    if (!activity.isFinishing()) {
      dialog.show();
    }
  }

  public final void attachCallback(ViewLifecycle lifecycle) {
    // Adding the same lifecycle again does nothing, so each is called once.
    if (!lifecycles.contains(lifecycle)) {
      lifecycles.add(lifecycle);
    }
  }

  public final void onCreate() {
    appName = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
  }

  /** Whether an app market is installed to open app pages in. */
  static boolean isMarketAvailable() {
    // "x" is only a sample id; any app that handles market links counts.
    return !CommonSetup.appContext.getPackageManager().queryIntentActivities(
        new Intent(Intent.ACTION_VIEW, Uri.parse(buildMarketUrl("x"))), 0).isEmpty();
  }

  static String buildMarketUrl(String appId) {
    return "market://details?id=" + appId;
  }

  public final void onResume() {
    // Iterates over a copy, so a callback may attach another without a
    // ConcurrentModificationException.
    for (ViewLifecycle lifecycle : new ArrayList<ViewLifecycle>(lifecycles)) {
      lifecycle.onResume();
    }
  }

  public final void onPause() {
    for (ViewLifecycle lifecycle : new ArrayList<ViewLifecycle>(lifecycles)) {
      lifecycle.onPause();
    }
  }

  public final void onDestroy() {
    for (Dialog dialog : dialogs) {
      DialogUtils.dismiss(dialog);
    }
    dialogs.clear();
    for (ViewLifecycle lifecycle : new ArrayList<ViewLifecycle>(lifecycles)) {
      lifecycle.onDestroy();
    }
    // Cleared so the delegate no longer holds the views after destroy.
    lifecycles.clear();
  }

  public final void onSaveInstanceState() {
  }

  public final void onActivityResult() {
  }

  public final boolean handleKeyDown(int keyCode, KeyEvent event) {
    return activity.superKeyDown(keyCode, event);
  }
}
