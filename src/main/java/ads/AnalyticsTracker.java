/*
 * Holds the shared analytics state and the one background thread that tracking work runs on. The
 * constructor starts the "analyt" HandlerThread and queues TrackerInitTask first, so every task
 * posted later finds analytics already set. The tasks that call loadCustomDimensions and the ones
 * that read customDimensions all run on that thread.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import common.Metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsTracker {
    /**
     * Explicit dimension values keyed by index 1 to 5; an entry here wins over the matching
     * "ana_cust" preference.
     */
    private Map<Integer, String> dimensionValues = Collections.synchronizedMap(new HashMap<Integer, String>());
    final List<CustomDimension> customDimensions = new ArrayList<CustomDimension>();
    com.google.android.gms.analytics.l analytics;
    final String trackingId;
    final Handler handler;
    final Runnable refreshTask = new RepeatTask(this);
    final Context context;
    boolean referrerTracked;

    AnalyticsTracker(Context c) {
        // Only the application context is kept, so the tracker held in Analytics's static field
        // does not retain an Activity.
        context = c.getApplicationContext();
        trackingId = Metadata.getValue(c, "analytics_id");
        HandlerThread ht = new HandlerThread("analyt");
        ht.start();
        handler = new Handler(ht.getLooper());
        handler.post(new TrackerInitTask(this));
    }

    final com.google.android.gms.analytics.h newHitBuilder() {
        com.google.android.gms.analytics.h builder = new com.google.android.gms.analytics.h();
        for (CustomDimension dim : customDimensions)
            builder.a(dim.index, dim.value);
        return builder;
    }

    final void loadCustomDimensions() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        customDimensions.clear();
        // Indexes run from 1 to 5. Stored values read as "name,value" and only the part after the
        // first comma is used; a value with no comma is used whole.
        for (int i = 0; i < 5; i++) {
            if (dimensionValues.containsKey(i + 1)) {
                CustomDimension d = new CustomDimension();
                d.index = i + 1;
                d.value = dimensionValues.get(i + 1);
                customDimensions.add(d);
            } else {
                String kv = prefs.getString("ana_cust" + (i + 1), "");
                if (kv.length() > 0) {
                    CustomDimension d = new CustomDimension();
                    d.index = i + 1;
                    String[] parts = kv.split(",");
                    // For "ana_cust3" = "a,b,c" the split gives three parts and index 3 gets "b";
                    // a plain "x" gives "x".
                    d.value = parts[parts.length > 1 ? 1 : 0];
                    customDimensions.add(d);
                }
            }
        }
    }
}
