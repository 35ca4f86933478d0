package appbrain.internal;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  what a banner view is built from.
 */
final class AdViewSpec {
  final AdData ad;
  final String imageUrl;
  final ColorScheme colors;
  final int pixelHeight;

  AdViewSpec(AdData ad, String imageUrl, ColorScheme colors, int pixelHeight) {
    this.ad = ad;
    this.imageUrl = imageUrl;
    this.colors = colors;
    this.pixelHeight = pixelHeight;
  }
}
