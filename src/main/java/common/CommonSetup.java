package common;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Start of the common library: keeps the application context for the helpers that need one,
 * marks the start of the session and counts it for the rate prompt.
 */
public final class CommonSetup {
  static Context appContext;

  private CommonSetup() {
  }

  public static void init(Application application) {
    // Must run before any helper that reads appContext, such as isMarketAvailable.
    appContext = application.getApplicationContext();
    SessionInfo.sessionStart = System.currentTimeMillis();
    // Each call to init counts as one use.
    RatePrompt.countUse(PreferenceManager.getDefaultSharedPreferences(appContext));
  }
}
