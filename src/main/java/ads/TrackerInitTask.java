/*
 * First task on the tracker's thread. It loads custom dimensions, registers the refresh task with
 * Scheduler, creates the tracker for trackingId and queues ReferrerTask to run 10000 ms later.
 */
package ads;

import common.Scheduler;

final class TrackerInitTask implements Runnable {
    final AnalyticsTracker tracker;
    TrackerInitTask(AnalyticsTracker t) { tracker = t; }

    @Override
    public final void run() {
        tracker.loadCustomDimensions();
        Scheduler.register(tracker.refreshTask);
        com.google.android.gms.analytics.f analytics = com.google.android.gms.analytics.f.a(tracker.context);
        analytics.f.c().b();
        tracker.analytics = analytics.a(tracker.trackingId);
        tracker.analytics.a = true;

        tracker.handler.postDelayed(new ReferrerTask(tracker), 1000*10);
    }
}
