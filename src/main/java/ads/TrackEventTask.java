/*
 * Sends one event hit on the tracker's handler thread, starting from newHitBuilder so the custom
 * dimensions are attached. TrackerInitTask was queued first on that thread, so analytics is
 * already set.
 */
package ads;

final class TrackEventTask implements Runnable {
    final AnalyticsTracker tracker;
    final String category, action, label;
    final long value;
    TrackEventTask(AnalyticsTracker t, String c, String a, String l, long v) {
        tracker = t;
        category = c;
        action = a;
        label = l;
        value = v;
    }

    @Override
    public final void run() {
        tracker.analytics.a(
                tracker.newHitBuilder()
                        .a(category)
                        .b(action)
                        .c(label)
                        .a(value)
                        .a()
        );
    }
}
