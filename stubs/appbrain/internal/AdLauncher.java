package appbrain.internal;

import android.app.Activity;

import com.appbrain.a_2;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  there is never an interstitial or offer wall to show, and
 * a request's listener is told so.
 */
final class AdLauncher {
  private static final AdLauncher instance = new AdLauncher();

  private AdLauncher() {
  }

  static AdLauncher getInstance() {
    return instance;
  }

  void showInterstitial(Activity activity, a_2 request) {
    if (request.a != null) {
      request.a.b();
    }
  }

  static void showOfferWall(Activity activity, String source) {
  }
}
