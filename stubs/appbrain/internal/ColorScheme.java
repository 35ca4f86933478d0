package appbrain.internal;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  a banner's text and background colours.
 */
final class ColorScheme {
  final int textColor;
  final int backgroundColor;

  ColorScheme(int textColor, int backgroundColor) {
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
  }
}
