/*
 * Builds the view for one text-and-banner ad on demand. Its URL is the tracking URL that
 * AdResponseCallback computed.
 */
package appbrain.internal;

import android.content.Context;
import android.view.View;

import common.ImageDimension;
import common.ImageUrls;

final class AdViewProvider implements AdViewFactory {
  private final AdSettings settings;
  private final String baseUrl;
  private final AdData ad;
  private final ColorScheme adSize;
  private final AdLayout displayConfig;
  private final Context context;

  AdViewProvider(AdSettings settings, String baseUrl, AdData ad, ColorScheme adSize,
      AdLayout displayConfig, Context context) {
    this.settings = settings;
    this.baseUrl = baseUrl;
    this.ad = ad;
    this.adSize = adSize;
    this.displayConfig = displayConfig;
    this.context = context;
  }

  @Override
  public String getUrl() {
    return ad.url;
  }

  @Override
  public View createView(int pixelHeight) {
    String urlL = ImageUrls.resize(baseUrl, pixelHeight, ImageDimension.HEIGHT);
    String imageUrl;
    // ImageUrls.resize may return a server-relative path. For example, "/img/a.png" becomes the
    // stored "adserver" setting, or the default server, followed by "/img/a.png".
    if (urlL.startsWith("/")) {
      imageUrl = StateManager.getInstance().getSetting("adserver", ServerDefaults.DEFAULT_AD_SERVER) + urlL;
    } else {
      imageUrl = urlL;
    }
    AdViewSpec request = new AdViewSpec(ad, imageUrl, adSize, pixelHeight);
    return displayConfig.createView(context, request);
  }

}
