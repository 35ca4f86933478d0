package ads;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Follows the window focus of an SCMView: with focus it loads an ad if one is due and checks
 * again every few seconds; without focus the checks stop.
 */
final class NotifyFocusTask implements Runnable {
    static final long CHECK_MILLIS = 5000;

    final SCMView view;
    final boolean gainedFocus;

    NotifyFocusTask(SCMView view, boolean gainedFocus) {
        this.view = view;
        this.gainedFocus = gainedFocus;
    }

    @Override
    public final void run() {
        if (gainedFocus) {
            view.loadAdIfVisible();
            // One timer per view; a repeated focus gain keeps the running one.
            if (view.timer == null) {
                view.timer = new Timer();
                view.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer runs on its own thread, so the check is posted to the view's
                        // handler.
                        view.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.loadAdIfVisible();
                            }
                        });
                    }
                }, CHECK_MILLIS, CHECK_MILLIS);
            }
        } else if (view.timer != null) {
            // Cancelled and cleared so the next focus gain starts a fresh timer.
            view.timer.cancel();
            view.timer = null;
        }
    }
}
