package appbrain.internal;

import android.app.Activity;

import scm.proto.Overlay;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  an overlay's page cannot be fetched, so it is not shown;
 * a new one is still marked as handled.
 */
final class OverlayPresenter {
  private OverlayPresenter() {
  }

  static void show(Activity activity, Overlay overlay, BaseOverlayHandler handler) {
    if (handler.isNewOverlay(overlay)) {
      handler.markShown(overlay, false);
    }
  }
}
