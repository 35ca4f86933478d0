/*
 * Serves a WebView that was already loaded. createView ignores the requested height and returns
 * the same instance on every call.
 */
package appbrain.internal;

import android.view.View;
import android.webkit.WebView;

final class OfferWallViewProvider implements AdViewFactory {
  private final OfferWallSettings settings;
  private final WebView webView;
  private final String url;

  OfferWallViewProvider(OfferWallSettings settings, WebView webView, String url) {
    this.settings = settings;
    this.webView = webView;
    this.url = url;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public View createView(int pixelHeight) {
    return webView;
  }
}
