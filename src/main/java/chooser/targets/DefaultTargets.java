package chooser.targets;

import chooser.ShareTarget;
import chooser.facebook.FacebookShareHandler;

/**
 * The targets that the share list always offers when their app is installed.
 */
public final class DefaultTargets {
  private DefaultTargets() {
  }

  public static ShareTarget create() {
    // Made by the same handler class that ShareActivity consults for every share.
    return FacebookShareHandler.createTarget();
  }
}
