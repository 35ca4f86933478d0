/*
 * Sends one screen-view hit on the tracker's handler thread. It copies the custom dimensions onto
 * its own builder instead of using newHitBuilder. A failure while copying is printed, and the hit
 * is still sent.
 */
package ads;

final class TrackScreenTask implements Runnable {
    final AnalyticsTracker tracker;
    final String screenName;

    TrackScreenTask(AnalyticsTracker t, String s) {
        tracker = t;
        screenName = s;
    }

    @Override
    public final void run() {
        com.google.android.gms.analytics.j hit = new com.google.android.gms.analytics.j();
        try {
            for (CustomDimension dim : tracker.customDimensions)
                hit.a(dim.index, dim.value);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // set the screen name before sending the hit
        tracker.analytics.a("&cd", screenName);
        tracker.analytics.a(hit.a());
    }
}
