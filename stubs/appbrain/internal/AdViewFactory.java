package appbrain.internal;

import android.view.View;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  something that makes an ad's view.
 */
interface AdViewFactory {
  String getUrl();

  View createView(int pixelHeight);
}
