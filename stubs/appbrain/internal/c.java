package appbrain.internal;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK's ad interface (under the name the app's code calls). There is no
 * AppBrain server, so there is never an interstitial: the checks answer false and a request to
 * show one tells its listener that there was none.
 */
public final class c {
  private static final c instance = new c();

  private c() {
  }

  public static c a() {
    return instance;
  }

  /** Whether an interstitial is ready. */
  public boolean a(Context context) {
    return false;
  }

  /** Whether AppBrain showed an offer of its own on exit; it never does here. */
  public boolean b(Context context) {
    return false;
  }

  /** Shows an interstitial now. */
  public void a(Context context, com.appbrain.a_2 request) {
    none(request);
  }

  /** Shows an interstitial if one is ready. */
  public void b(Context context, com.appbrain.a_2 request) {
    none(request);
  }

  private static void none(com.appbrain.a_2 request) {
    if (request.a != null) {
      request.a.b();
    }
  }
}
