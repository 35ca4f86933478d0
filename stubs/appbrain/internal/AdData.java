package appbrain.internal;

import android.view.View;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  one ad's image, texts, click action and tracking URL.
 */
final class AdData {
  final String imageUrl;
  final String title;
  final String description;
  final View.OnClickListener clickListener;
  final String url;

  AdData(String imageUrl, String title, String description, View.OnClickListener clickListener,
      String url) {
    this.imageUrl = imageUrl;
    this.title = title;
    this.description = description;
    this.clickListener = clickListener;
    this.url = url;
  }
}
