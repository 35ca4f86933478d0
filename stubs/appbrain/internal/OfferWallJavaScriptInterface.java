package appbrain.internal;

import android.content.Context;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  the offer wall page's script bridge, with nothing to
 * bridge to.
 */
final class OfferWallJavaScriptInterface {
  final Context context;

  OfferWallJavaScriptInterface(Context context, boolean test, Object listener) {
    this.context = context;
  }
}
