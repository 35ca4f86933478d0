/*
 * Posts a RefreshTask to the tracker's handler thread each time Scheduler runs it.
 */
package ads;

final class RepeatTask implements Runnable {
    final AnalyticsTracker tracker;
    RepeatTask(AnalyticsTracker t) { tracker = t; }

    @Override
    public final void run() {
        tracker.handler.post(new RefreshTask(this));
    }
}
