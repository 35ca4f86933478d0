package appbrain.internal;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  four banner layouts that need no image, and two colour schemes.
 */
final class AdLayouts {
  static final ColorScheme[] COLOR_SCHEMES = {
    new ColorScheme(0xffffffff, 0xff202020), new ColorScheme(0xff202020, 0xffffffff)};

  private AdLayouts() {
  }

  static boolean needsImage(int index) {
    return false;
  }

  static int pickLayout(boolean hasImage) {
    return 0;
  }

  static AdLayout getLayout(int index) {
    return new AdLayout();
  }
}
