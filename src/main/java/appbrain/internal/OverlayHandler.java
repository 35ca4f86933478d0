/*
 * Ties overlay display to OverlayManager's stored last id. An overlay is new only when its id
 * exceeds the saved one, and showing it saves its id. isTest is ignored.
 */
package appbrain.internal;

import android.content.Context;

import scm.proto.Overlay;

final class OverlayHandler extends BaseOverlayHandler {
  private final Context context;

  OverlayHandler(String logSource, Context context) {
    super(logSource);
    this.context = context;
  }

  @Override
  protected boolean isNewOverlay(Overlay overlay) {
    return OverlayManager.isNewOverlayId(context, overlay.id);
  }

  @Override
  public void markShown(Overlay overlay, boolean isTest) {
    OverlayManager.saveLastOverlayId(context, overlay.id);
  }
}
