package appbrain.internal;

import android.app.ActivityThread;
import android.content.SharedPreferences;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  it keeps the SDK's state in the app's own preferences, and
 * each server setting has the default its caller gives.
 */
final class StateManager {
  private static StateManager instance;

  final SharedPreferences prefs;

  private StateManager(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  static synchronized StateManager getInstance() {
    if (instance == null) {
      instance = new StateManager(ActivityThread.currentApplication()
          .getSharedPreferences("appbrain_state", 0));
    }
    return instance;
  }

  String getSetting(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }
}
