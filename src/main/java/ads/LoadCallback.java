package ads;

/**
 * Tells the custom-event listener of an AdLoadTask that its ad was clicked.
 */
final class LoadCallback implements Runnable {
    final AdLoadTask task;

    LoadCallback(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // A click is reported twice: as a click, then as leaving the app.
        task.listener.onAdClicked();
        task.listener.onAdLeftApplication();
    }
}
