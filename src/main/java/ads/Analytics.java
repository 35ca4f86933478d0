package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;

import common.Checks;

/**
 * A class for sending analytics to Google Analytics. You must call
 * start(Context) before any other method. Calls to the other track methods are
 * ignored before start has been called.
 */
public class Analytics {
    private static AnalyticsTracker tracker;
    private static final String tag = Analytics.class.getSimpleName();

    /**
     * Starts analytics and tracks a screen view named after the Activity's class.
     */
    public static void trackActivity(Activity activity) {
        start(activity);
        // The check only logs a complaint when it fails; the screen is tracked only when it
        // passes.
        if (Checks.check((Object) activity instanceof Fragment
                || activity instanceof Activity
                || (Build.VERSION.SDK_INT >= 11 && (Object) activity instanceof android.app.Fragment),
                "Object is not an Activity or Fragment: " + activity.getClass().getName())) {
            trackScreen("/" + activity.getClass().getSimpleName());
        }
    }

    /**
     * This method must be called before trying to track any events.
     */
    public static synchronized void start(Context context) {
        // Only the first context is used; later calls do nothing.
        if(tracker == null){
            tracker = new AnalyticsTracker(context);
        }
    }

    /**
     * Track an HTTP-like path (e.g. "/screenName")
     */
    public static void trackScreen(String screenName) {
        if (Checks.check(isStarted(), "SCMAnalytics started")) {
            // Hits are posted to the tracker's background thread so callers never wait on
            // analytics.
            tracker.handler.post(new TrackScreenTask(tracker, screenName));
        }
    }

    /**
     * Track a user event. Put a category to group the event, an action to
     * identify the event and a label to associate another string with the
     * event that might be useful.
     */
    public static void trackEvent(String category, String action, String label, long value) {
        if (Checks.check(isStarted(), "SCMAnalytics started")) {
            tracker.handler.post(new TrackEventTask(tracker, category, action, label, value));
        }
    }

    /**
     * Logs an error when called before start.
     */
    private static boolean isStarted() {
        if (tracker == null) {
            Log.e(tag, "SCMAnalytics track method called while not started.");
            return false;
        }
        return true;
    }
}
