package appbrain.internal;

import scm.proto.Overlay;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  what decides whether an overlay is new and records it as
 * shown.
 */
abstract class BaseOverlayHandler {
  final String logSource;

  BaseOverlayHandler(String logSource) {
    this.logSource = logSource;
  }

  protected abstract boolean isNewOverlay(Overlay overlay);

  public abstract void markShown(Overlay overlay, boolean isTest);
}
