package appbrain.internal;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK's start-up calls (under the name the app's code calls): a(ctx) on
 * each screen, b(ctx) at application start. There is no AppBrain server, so both do nothing.
 */
public final class ev {
  private ev() {
  }

  public static void a(Context context) {
  }

  public static void b(Context context) {
  }
}
