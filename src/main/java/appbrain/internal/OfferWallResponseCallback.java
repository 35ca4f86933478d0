/*
 * Turns an offer wall response into an OfferWallViewProvider, or into null when it carries no
 * HTML. A JavaScript-enabled WebView is created and loaded with the HTML here, so the page starts
 * loading before a view is requested. The provider returns that same WebView.
 */
package appbrain.internal;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import common.ResponseCallback;

import scm.proto.AdResponse;

final class OfferWallResponseCallback implements ResponseCallback {
  private final OfferWallSettings settings;
  private final ResponseCallback callback;
  private final Context context;
  private final com.appbrain.t listener;

  OfferWallResponseCallback(
      OfferWallSettings settings, ResponseCallback callback, Context context,
      com.appbrain.t listener) {
    this.settings = settings;
    this.callback = callback;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onResponse(Object response) {
    AdResponse r = (AdResponse) response;
    if (r == null || !r.hasHtml()) {
      callback.onResponse(null);
      return;
    }
    // Creating a WebView is subject to Android's rule that WebViews are built on the UI thread, so
    // this callback must run there.
    WebView webView = new WebView(context);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    OfferWallJavaScriptInterface jsi = new OfferWallJavaScriptInterface(context, false, null);
    webView.addJavascriptInterface(jsi, "applift_sdk");
    Object htmlField = r.html;
    String html;
    // html holds either a String or a ByteString. Only valid UTF-8 is cached back into the field.
    if (htmlField instanceof String) {
      html = (String) htmlField;
    } else {
      com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) htmlField;
      html = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        // Keep the decoded string for later reads.
        r.html = html;
      }
    }
    webView.loadData(html, "text/html", "UTF-8");
    // "&html=1" is appended as-is, so the tracking URL is expected to end in a query string.
    String url = r.getTrackingUrl() + "&html=1";
    callback.onResponse(new OfferWallViewProvider(settings, webView, url));
  }
}
