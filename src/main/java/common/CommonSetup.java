package common;

import android.app.Application;
import android.content.Context;

/**
 * Start of the common library: keeps the application context for the helpers that need one and
 * marks the start of the session.
 */
public final class CommonSetup {
  static Context appContext;

  private CommonSetup() {
  }

  public static void init(Application application) {
    appContext = application.getApplicationContext();
    bw.sessionStart = System.currentTimeMillis();
  }
}
