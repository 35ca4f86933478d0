/*
 * Turns an ad server response into an AdViewProvider, or into null when there is nothing to show.
 * It selects one ad and resolves that ad's banner URL. It then picks a layout index and a colour
 * scheme and encodes both in the tracking URL. Finally it wraps title, image, description and an
 * AdClickListener into AdData. The provider is passed to the wrapped callback, which receives
 * exactly one onResponse call per response.
 */
package appbrain.internal;

import android.content.Context;
import android.text.TextUtils;

import common.RandomUtil;
import common.ResponseCallback;

import scm.proto.Ad;
import scm.proto.AdResponse;

final class AdResponseCallback implements ResponseCallback {
  private final AdSettings settings;
  private final ResponseCallback callback;
  private final Context context;
  private final com.appbrain.t listener;

  AdResponseCallback(AdSettings settings, ResponseCallback callback, Context context,
      com.appbrain.t listener) {
    this.settings = settings;
    this.callback = callback;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onResponse(Object response) {
    AdResponse r = (AdResponse) response;
    if (r == null || r.getAdCount() == 0) {
      callback.onResponse(null);
      return;
    }
    int pos = AdSelector.getInstance().select(context, r);
    // A negative position from the selector means no ad qualified, which is reported the same way
    // as an empty response.
    if (pos < 0) {
      callback.onResponse(null);
      return;
    }
    Ad ad = (r.ads.size() == 0) ? Ad.getDefaultInstance() : r.ads.get(pos);
    Object bannerUrl = ad.bannerUrl;
    String baseUrl;
    // The field holds either a String or a raw ByteString. Invalid UTF-8 is decoded again on every
    // read because it is not cached.
    if (bannerUrl instanceof String) {
      baseUrl = (String) bannerUrl;
    } else {
      com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) bannerUrl;
      baseUrl = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        // Keep the decoded string for later reads.
        ad.bannerUrl = baseUrl;
      }
    }
    int selectedIndex;
    AdLayout displayConfig;
    if (settings.override == null) {
      selectedIndex = settings.selectedIndex;
      boolean adPresent = !TextUtils.isEmpty(baseUrl);
      // Indexes outside 0 to 3 are replaced, including the default -1. So is an image-only layout
      // when there is no banner URL.
      if (selectedIndex < 0 || selectedIndex >= 4 || !adPresent && AdLayouts.needsImage(selectedIndex)) {
        // Pick a layout that fits whether there is a banner image or not.
        selectedIndex = AdLayouts.pickLayout(adPresent);
      }
      displayConfig = AdLayouts.getLayout(selectedIndex);
    } else {
      // Use the layout given in the settings.
      displayConfig = settings.override;
      // The index 10 marks an override layout in the tracking type.
      selectedIndex = 10;
    }
    int i = 0;
    if (displayConfig.randomColors) {
      i = RandomUtil.nextInt(AdLayouts.COLOR_SCHEMES.length);
    }
    // For example, layout 2 with colour scheme 3 gives 2000 + 4096 + 3 = 6099. An override without
    // random colours gives 14096.
    int w = selectedIndex * 1000 + 4096 + i;
    QueryParams querySB = new QueryParams().withType(w);
    String url = r.getTrackingUrl() + querySB.toString();

    String clickId = r.getClickId(pos);
    String pkg = r.getPackageName(pos);
    boolean clicksToMarket = r.clicksToMarket;
    String href = r.getReferrer(pos);

    String imageUrl = r.getImageUrl(pos);
    String title = r.getTitle(pos);
    String desc = r.getDescription(pos);
    // Falls back to 0 when the response carries fewer percent entries than the selected position.
    int percent = r.getPercentCount() > pos ? r.getPercent(pos) : 0;
    AdData adData =
        new AdData(imageUrl, title, desc, new AdClickListener(
            context, clickId, clicksToMarket, pkg, url, percent, href, listener), url);

    // i stays 0 unless random colours are on, so scheme 0 is the default.
    ColorScheme adSize = AdLayouts.COLOR_SCHEMES[i];
    callback.onResponse(new AdViewProvider(settings, baseUrl, adData, adSize, displayConfig, context));
  }
  
}
