/*
 * Reloads the tracker's custom dimensions on its handler thread, where RepeatTask posts it.
 */
package ads;

final class RefreshTask implements Runnable {
    final RepeatTask repeatTask;
    RefreshTask(RepeatTask r) { repeatTask = r; }

    @Override
    public final void run() {
        repeatTask.tracker.loadCustomDimensions();
    }
}
