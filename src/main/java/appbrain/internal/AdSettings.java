package appbrain.internal;

/**
 * Settings for an ad view.
 */
public final class AdSettings {

  /**
   * The index of the layout to use, or -1 to have one picked.
   */
  public int selectedIndex = -1;
  /**
   * Always null, so the layout is always picked by index.
   */
  final AdLayout override = null;

  public boolean hasOverride() {
    return override != null;
  }
}
