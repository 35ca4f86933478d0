package ads;

import common.Scheduler;

final class TrackerInitTask implements Runnable {
    final AnalyticsTracker tracker;
    TrackerInitTask(AnalyticsTracker t) { tracker = t; }

    @Override
    public final void run() {
        AnalyticsTracker t = tracker;
        tracker.loadCustomDimensions();
        Scheduler.register(t.refreshTask);
        com.google.android.gms.analytics.f analytics = com.google.android.gms.analytics.f.a(t.context);
        analytics.f.c().b();
        t.analytics = analytics.a(t.trackingId);
        t.analytics.a = true;

        // Referrer tracking is delayed 10 seconds after initialization.
        t.handler.postDelayed(new ReferrerTask(t), 1000*10);
    }
}
