/*
 * Keeps the promotion list parsed from the "scm_promotions" metadata JSON and turns it into
 * clickable PromotionItem objects. The single instance is created lazily under a class lock. It
 * loads the list once at construction and again whenever the Scheduler runs its registered task.
 * Each load builds a fresh PromotionList and publishes it with one atomic set, so pickPromotions
 * never sees a half-built list.
 */
package com.zalnonex.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import common.MarketUtils;
import common.Metadata;
import common.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages application promotion lists.
 */
public final class PromotionManager {

  private static PromotionManager instance;

  /**
   * Only the first caller's context is used; contexts passed later are ignored.
   */
  public static synchronized PromotionManager getInstance(Context instance) {
    if (PromotionManager.instance == null) {
      PromotionManager.instance = new PromotionManager(instance);
    }
    return PromotionManager.instance;
  }

  private Context appContext;
  private AtomicReference<PromotionList> promotions = new AtomicReference<PromotionList>();

  private PromotionManager(Context context) {
    // The application context lets the long-lived singleton avoid holding the caller's activity.
    appContext = context.getApplicationContext();

    Scheduler.register(new Runnable() {
      @Override
      public void run() {
        loadPromotions();
      }
    });

    loadPromotions();
  }

  /**
   * Returns a list containing all active promotions in the
   * proper order.
   * 
   * @param campaign Reported as the campaign parameter.
   * @param limit Maximum number of promotions to return.
   * @param afterClick A Runnable that will be run after any of the
   *     icones has been clicked. Can be null.
   * @return A list of promotions.
   */
  public List<PromotionItem> pickPromotions(final Context context, String campaign, int limit, final Runnable afterClick) {
    String src = Metadata.getSource(context);
    
    PromotionList s = promotions.get();
    if (s.packageNames.size() == 0) return Collections.emptyList(); // no promotions defined

    List<PromotionItem> result = new ArrayList<PromotionItem>();
    List<Integer> indexes = new ArrayList<Integer>();
    for (int i = 0; i < s.packageNames.size(); i++) {
      indexes.add(i);
    }
    // RANDOM reshuffles the index order on every call; otherwise the config order is kept.
    if (s.order == PromotionOrder.RANDOM) {
      Collections.shuffle(indexes);
    }
    for (Integer index : indexes) {
      String name = s.packageNames.get(index);
      // Installed apps are skipped and do not count toward the limit.
      if (!MarketUtils.isInstalled(context, name, 0)) {
        PromotionItem item = new PromotionItem();
        item.packageName = s.packageNames.get(index);
        item.title = s.titles.get(index);
        String imgUrl = s.imageUrls.get(index);
        if (imgUrl == null) {
          imgUrl = "http://www.promo-studio.example/static/" + item.packageName + ".png";
        }
        item.imageUrl = imgUrl;
        String href = s.links.get(index);
        // Without an href, a store link is built with a referrer that carries the source and
        // campaign. Otherwise the placeholders are replaced, so campaign "iconad" turns
        // "c=__CAMPAIGN__" into "c=iconad".
        if (href == null) {
          href = "market://details?id=" + item.packageName + "&referrer=utm_source%3D" + src + "%26utm_medium%3Dscmref%26utm_campaign%3D" + campaign;
        } else {
          href = href.replace("__CAMPAIGN__", campaign);
          href = href.replace("__SRC__", src);
        }
        final String url = href;
        item.marketUrl = url;
        // Opens the URL with ACTION_VIEW from the given context, shows a toast if that throws, and
        // runs afterClick in either case.
        item.clickAction = new Runnable() {
          @Override
          public void run() {
            try {
              Intent myIntent = new Intent(Intent.ACTION_VIEW);
              myIntent.setData(Uri.parse(url));
              context.startActivity(myIntent);
            } catch (Exception e) {
              Toast.makeText(context, "Sorry, there was an error starting the Android market.", 0)
                  .show();
            }
            if (afterClick != null) {
              afterClick.run();
            }
          }
        };
        result.add(item);
      }
      // The limit is checked after each candidate, so limit 1 stops at the first uninstalled app.
      if (result.size() >= limit) {
        break;
      }
    }
    return result;
  }

  /**
   * Internal method to load the promotion list from the config.
   */
  /* package */void loadPromotions() {
    PromotionList result = new PromotionList();
    final String defaultPromotions = Metadata.getValue(appContext, "scm_promotions");
    if (!TextUtils.isEmpty(defaultPromotions)) {
      try {
        JSONObject promos = new JSONObject(defaultPromotions);
        JSONArray apps = promos.optJSONArray("apps");
        if (apps != null) {
          for (int i = 0; i < apps.length(); i++) {
            JSONObject item = apps.getJSONObject(i);
            String name = item.getString("pkg");
            // For example, "at/foo" becomes com.zalnonex.foo and "scm/bar" becomes
            // com.appspot.swisscodemonkeys.bar. Any other prefix leaves the name as given, and a
            // dotless name such as "baz" gets the second prefix.
            if (name.contains("/")) {
              // expand abbreviated package prefixes
              String[] parts = name.split("/");
              if (parts[0].equals("at")) {
                name = "com.zalnonex." + parts[1];
              } else if (parts[0].equals("scm")) {
                name = "com.appspot.swisscodemonkeys." + parts[1];
              }
            } else if (!name.contains(".")){
              // short names get the default package prefix
              name = "com.appspot.swisscodemonkeys." + name;
            }
            // Required fields are read before anything is added, so the four lists stay aligned by
            // index. A missing img or href stores null at that index for pickPromotions to fill
            // in.
            result.titles.add(item.getString("name"));
            result.packageNames.add(name);
            result.imageUrls.add(item.optString("img", null));
            result.links.add(item.optString("href", null));
          }
        }
        // Any select value other than "random" leaves the list's default order.
        if (promos.optString("select", "").equals("random")) {
          result.order = PromotionOrder.RANDOM;
        }
      } catch (JSONException e) {
        Log.e("AppPromotionSettings", "error parsing scm_promotions: " + defaultPromotions, e);
      }
    }

    promotions.set(result);
  }
}
