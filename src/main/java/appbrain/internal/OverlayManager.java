/*
 * Reads a JSON overlay description from the default shared preferences and, when ads are allowed,
 * shows it once per id. The "url" prefix picks an interstitial, an offer wall or a generic
 * overlay. Ids only ever increase in storage, so an overlay whose id is not above the saved
 * "o_last_id" is skipped.
 */
package appbrain.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.Config;

import com.zalnonex.ads.InterstitialManager;

import org.json.JSONObject;

import scm.proto.Overlay;
import scm.proto.OverlayBuilder;

/**
 * This manages the overlay appearance logic.
 */
public final class OverlayManager {
  /**
   * This is created lazily on the application context, so it does not hold on to the activity.
   */
  private static BaseOverlayHandler overlayHandler;

  static void showOverlayIfNeeded(Activity activity) {
    String data = PreferenceManager.getDefaultSharedPreferences(activity).getString("overlay", null);
    if (data != null) {
      try {
        JSONObject json = new JSONObject(data);
        // "override_noads" lets an overlay show even when interstitials are disabled.
        if (json.optBoolean("override_noads", false) || InterstitialManager.isEnabled(activity)) {
          String url = json.optString("url", null);
          int id = json.optInt("id", -1);
          if (url != null && isNewOverlayId(activity, id)) {
            if (url.startsWith("interstitial://")) {
              com.appbrain.a_2 ad = new com.appbrain.a_2();
              ad.d_3 = url.substring(15);
              com.appbrain.g.a(activity);
              com.appbrain.g.b();
              AdLauncher.getInstance().showInterstitial(activity, ad);
              saveLastOverlayId(activity, id);
            } else if (url.startsWith("offerwall://")) {
              com.appbrain.g.a(activity);
              AdLauncher.showOfferWall(activity, url.substring(12));
              saveLastOverlayId(activity, id);
            } else {
              OverlayBuilder builder = Overlay.newBuilder();
              if (url == null) {
                throw new NullPointerException();
              }
              builder.bitField0 |= 0x10;
              builder.url = url;
              Overlay overlayProto = builder.setId(id).build();
              if (overlayHandler == null) {
                Context context = activity.getApplicationContext();
                overlayHandler = new OverlayHandler("SCMOverlay", context);
              }
              // Unlike the two branches above, this one does not save the id itself.
              OverlayPresenter.show(activity, overlayProto, overlayHandler);
            }
          }
        }
      } catch (Exception e) {
        // Ignore.
      }
    }
  }

  static boolean isNewOverlayId(Context context, int id) {
    // With no stored id, any id of 0 or more counts as new. A missing id, read as -1, never does.
    return id > PreferenceManager.getDefaultSharedPreferences(context).getInt("o_last_id", -1);
  }

  static void saveLastOverlayId(Context context, int id) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Only a larger id is saved. For example, with 5 stored, saving 3 leaves 5.
    if (id > prefs.getInt("o_last_id", -1)) {
      Config.getInstance().apply(prefs.edit().putInt("o_last_id", id));
    }
  }


}
