/*
 * Sends one "market_install" analytics hit built from the install referrer, at most once per
 * installation. The in-memory referrerTracked flag and the "cmn.reftracked" preference both end
 * later runs early. The preference is set after the send attempt even when parsing or sending
 * threw, so a failed attempt is not retried.
 */
package ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.Config;
import common.ReferrerReceiver;

import java.net.URLDecoder;

final class ReferrerTask implements Runnable {
    final AnalyticsTracker tracker;

    ReferrerTask(AnalyticsTracker t) {
        tracker = t;
    }

    @Override
    public final void run() {
        if (!tracker.referrerTracked) {
            String referrer = ReferrerReceiver.getReferrer(tracker.context);
            // A null referrer becomes the text "null", which has no utm_campaign and is therefore
            // sent with network "none".
            if (referrer == null)
                referrer = "null";

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tracker.context);
            if (prefs.getBoolean("cmn.reftracked", false)) {
                tracker.referrerTracked = true;
                return;
            }

            // Track the install event once and remember that it was sent.
            try {
                String[] segs;
                // A referrer that has encoded ampersands but no plain ones is decoded once so it
                // can be split into pairs.
                if (referrer.contains("%26") && !referrer.contains("&")) {
                    try {
                        referrer = URLDecoder.decode(referrer, "UTF-8");
                    } catch (Throwable ignore) {
                        // ignore
                    }
                }
                segs = referrer.split("&");
                int rowIndex = -1;
                String network = null;
                String adName = null;
                String keyword = "";
                for (String seg : segs) {
                    String[] kv = seg.split("=");
                    // Each pair split on '=' must have exactly two parts; "a=b=c" and a bare "a="
                    // are skipped.
                    if (kv.length == 2) {
                        if ("utm_campaign".equals(kv[0]))
                            network = kv[1];
                        else if ("rowindex".equals(kv[0])) {
                            try {
                                rowIndex = Integer.parseInt(kv[1]);
                            } catch (NumberFormatException ex) {
                                // ignore
                            }
                        } else if ("utm_term".equals(kv[0])) {
                            // utm_term and utm_content both set the keyword, so whichever comes
                            // later in the referrer wins; an unparsable rowindex leaves -1.
                            String name = URLDecoder.decode(kv[1], "UTF-8");
                            keyword = name.replace("+", " ");
                        } else if ("utm_content".equals(kv[0]))
                            keyword = kv[1];
                        else if ("utm_medium".equals(kv[0]))
                            adName = kv[1];
                    }
                }

                if (keyword == null || keyword.length() == 0) {
                    if (adName != null)
                        keyword = adName;
                }
                // Example: "utm_campaign=spring&utm_medium=banner&rowindex=3" sends network
                // "spring", keyword "banner" and row 3. Without utm_campaign, the whole referrer
                // becomes the keyword.
                if (network == null) {
                    network = "none";
                    keyword = referrer;
                } else if (keyword.startsWith("pname:")) {
                    network = "packageName";
                }
                // Logging the value fetched from the referrer.
                tracker.analytics.a(tracker.newHitBuilder()
                        .a("market_install")
                        .b(network)
                        .c(keyword)
                        .a(rowIndex)
                        .a());
            } catch (Throwable ignore) {
                // ignore
            }
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean("cmn.reftracked", true);
            Config.getInstance().apply(ed);
            tracker.referrerTracked = true;
        }
    }
}
