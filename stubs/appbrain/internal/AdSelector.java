package appbrain.internal;

import android.content.Context;

import scm.proto.AdResponse;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  it picks the first ad of a response, if there is one.
 */
final class AdSelector {
  private static final AdSelector instance = new AdSelector();

  private AdSelector() {
  }

  static AdSelector getInstance() {
    return instance;
  }

  int select(Context context, AdResponse response) {
    return response.getAdCount() > 0 ? 0 : -1;
  }
}
