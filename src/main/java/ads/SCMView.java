/*
 * A banner container that builds an ad provider from JSON config, throttles ad requests and
 * forwards resume, pause and destroy to the current ad content. loadAdIfVisible does the loading:
 * it checks visibility, window focus and the refresh interval, rebuilds the provider when the
 * cache is stale, and hands it to a ProviderLoadTask. The provider cache, config load time,
 * refresh interval and tablet flag are static, so every SCMView in the process shares them.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import common.Config;
import common.DisplayUtils;
import common.Scheduler;
import common.TimeSync;
import common.ViewLifecycle;
import common.ViewRegistrar;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class SCMView extends FrameLayout implements ViewLifecycle {
    // cache of ad providers that can be used between multiple SCMViews
    // set cache timeout to 10 min - if it's been longer than that, a
    // JSON config object will be fetched and potentially modified.
    static final Map<String, AdProvider> providerCache = Collections.synchronizedMap(new HashMap<String, AdProvider>());
    /**
     * Time of the last config read, shared by all views and guarded by TimeSync.lock.
     */
    private static long lastLoadTime = 0;
    /**
     * Minimum number of seconds between requests from one view; replaced by "refresh" from the
     * "scmset" config whenever that value parses.
     */
    private static int refreshSeconds = 30;
    /**
     * Tablet detection runs once per process, on the first construction outside edit mode.
     */
    private static boolean configured = false, tablet = false;
    /**
     * Config key for this view's provider JSON and its key in providerCache; defaults to
     * "scmpconf".
     */
    final String adKey;
    Timer timer;
    private Map<String, String> configOverrides;
    boolean loading = false, detached = false;
    private long lastRequestTime = 0;
    final Handler handler = new Handler();
    private boolean adsEnabled = true;
    /**
     * Ad height in dp, forced onto the measured height; it is 90 on tablets.
     */
    private int adHeight = 50;
    AdContent adContent = null;
    scm.ui.SlideAnimation animator;

    public SCMView(Context context) {
        this(context, null);
    }

    public SCMView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCMView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, "scmpconf");
    }

    public SCMView(Context context, final AttributeSet attrs, int defStyle, String theKey) {
        super(context, attrs, defStyle);
        adKey = theKey;
        // In the layout editor nothing else is set up, so animator stays null and no callback is
        // registered.
        if (isInEditMode())
            return;

        animator = new scm.ui.SlideAnimation(this);
        if (!configured) {
            configured = true;
            tablet = Config.getInstance().isTablet(getContext());
        }
        if (tablet)
            adHeight = 90;
        adsEnabled = true;
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setClickable(true);
        // A context that implements ViewRegistrar receives this view through attachCallback.
        if (context instanceof ViewRegistrar)
            ((ViewRegistrar) context).attachCallback(this);
    }

    /**
     * Looks a key up in order: setConfig overrides, default SharedPreferences, then the manifest
     * meta-data. A key such as "scmpconf_top" with no meta-data of its own falls back to the
     * "scmpconf" entry. Returns null when nothing is found or the lookup throws.
     */
    private String getConfigValue(Context context, String key) {
        String value = null;
        if (configOverrides != null && configOverrides.containsKey(key))
            value = configOverrides.get(key);
        else {
            value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
            if (value == null) {
                PackageManager pm = context.getPackageManager();
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null)
                        value = appInfo.metaData.getString(key);
                    if (value == null && !key.equals("scmpconf"))
                        if (key.startsWith("scmpconf")) {
                            value = appInfo.metaData.getString("scmpconf");
                        }
                } catch (Exception ex) {
                    // no meta-data set, punt
                    value = null;
                }
            }
        }
        return value;
    }

    /**
     * Walks the child tree depth-first and pauses every WebView it finds; API 11 and later use
     * onPause, older versions use pauseTimers.
     */
    private static void pauseWebViews(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof WebView) {
                if (Build.VERSION.SDK_INT >= 11)
                    ((WebView) child).onPause();
                else
                    ((WebView) child).pauseTimers();
            } else if (child instanceof ViewGroup)
                pauseWebViews((ViewGroup) child);
        }
    }

    // slides the old view out and the new one in; the old view is removed
    // and its content destroyed once its animation ends
    static void animateSwap(SCMView view, AdContent oldContent, View oldView, View newView) {
        Animation slideOut = scm.ui.SlideAnimation.create(0.0F, -1.0F);
        slideOut.setAnimationListener(new AnimationEndListener(view, oldView, oldContent));
        oldView.startAnimation(slideOut);
        newView.startAnimation(scm.ui.SlideAnimation.create(1.0F, 0.0F));
    }

    private void notifyWindowFocus(boolean gainedFocus) {
        // Focus changes are dropped while ads are disabled; otherwise they are handled later on
        // the view's Handler rather than inside the callback.
        if (!adsEnabled)
            return;
        handler.post(new NotifyFocusTask(this, gainedFocus));
    }

    private static void resumeWebViews(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof WebView) {
                if (Build.VERSION.SDK_INT >= 11)
                    ((WebView) child).onResume();
                else
                    ((WebView) child).resumeTimers();
            } else if (child instanceof ViewGroup)
                resumeWebViews((ViewGroup) child);
        }
    }

    final void loadAdIfVisible() {
        long time = System.currentTimeMillis();
        // Example: with refreshSeconds at 30 and the last request at 100000 ms, a call at 125000
        // is skipped because 100000 > 95000, while a call at 130000 goes ahead.
        if (super.getVisibility() == VISIBLE && !loading && super.hasWindowFocus()
                && lastRequestTime <= (time - (refreshSeconds * 1000L))) {
            loading = true;

            // When Scheduler is busy, loading is cleared again and lastRequestTime is left
            // unchanged, so the next call may try again at once.
            if (Scheduler.isBusy()) {
                loading = false;
                return;
            }

            lastRequestTime = time;
            Context context = getContext().getApplicationContext();

            long refTime = System.currentTimeMillis();
            AdProvider provider = providerCache.get(adKey);

            // The config is read again when no provider is cached, when more than 600000 ms (ten
            // minutes) have passed since the last read, or when TimeSync reports a later update.
            // The check runs under TimeSync.lock because every view shares lastLoadTime.
            boolean fetch = provider == null;
            try {
                TimeSync.lock.lock();
                fetch |= refTime > lastLoadTime + 600000;
                fetch |= TimeSync.getLastUpdate() > lastLoadTime;
                if (fetch)
                    lastLoadTime = System.currentTimeMillis();
            } finally {
                TimeSync.lock.unlock();
            }
            if (fetch) {
                try {
                    // Any failure here ends in an uncached NullProvider for this load, including a
                    // missing or unparsable config and a null from getConfigValue.
                    JSONObject config = new JSONObject(getConfigValue(context, "scmset"));
                    JSONObject adConfig = new JSONObject(getConfigValue(context, adKey));
                    provider = AdProvider.create(context, adConfig);
                    providerCache.put(adKey, provider);
                    refreshSeconds = config.getInt("refresh");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    provider = new NullProvider(context);
                }
                try {
                    TimeSync.lock.lock();
                    lastLoadTime = System.currentTimeMillis();
                } finally {
                    TimeSync.lock.unlock();
                }
            }
            new ProviderLoadTask(this, provider).start();
        }
    }

    @Override
    public final void onResume() {
        resumeWebViews(this);

        // Content hooks run only when exactly one child is attached, and that child is taken as
        // the current ad view.
        if (adContent != null && getChildCount() == 1)
            adContent.resume(getChildAt(0));
    }

    @Override
    public final void onPause() {
        pauseWebViews(this);

        if (adContent != null && getChildCount() == 1)
            adContent.pause(getChildAt(0));
    }

    @Override
    public final void onDestroy() {
        // The view is detached before its content destroys it, the same order RemoveViewTask uses.
        if (adContent != null && getChildCount() == 1) {
            View child = getChildAt(0);
            removeView(child);
            adContent.destroy(child);
        }
    }

    @Override
    public int getVisibility() {
        return super.getVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!adsEnabled)
            return;

        // In the layout editor a "SCM ad" text stands in for the ad. At runtime a visible view
        // tries to load, and a hidden one drops its children.
        boolean visible = getVisibility() == VISIBLE;
        if (visible) {
            if (isInEditMode()) {
                TextView preview = new TextView(getContext());
                preview.setText("SCM ad");
                preview.setTextSize(30);
                preview.setTextColor(Color.BLACK);
                preview.setGravity(Gravity.CENTER);
                addView(preview);
            } else
                loadAdIfVisible();
        } else {
            removeAllViews();
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching is handled as a loss of window focus.
        notifyWindowFocus(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always exactly adHeight dp converted to pixels, whatever the parent asks;
        // the width is left to FrameLayout.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                DisplayUtils.dpToPx(adHeight), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        notifyWindowFocus(hasWindowFocus);
    }

    public void setConfig(String key, String value) {
        // Overrides are read only when a config is fetched, so a change applies at the next fetch,
        // not to a provider that is already cached.
        if (configOverrides == null)
            configOverrides = new HashMap<String, String>();
        configOverrides.put(key, value);
    }

    @Override
    public void setVisibility(int visibility) {
        if (!adsEnabled)
            return;

        // Acts only on a real change. Children get the new visibility first; then a VISIBLE view
        // tries to load, while any other value removes all children.
        if (super.getVisibility() != visibility) {
            int c = getChildCount();
            for (int i = 0; i < c; i++)
                getChildAt(i).setVisibility(visibility);
            super.setVisibility(visibility);
            if (visibility == VISIBLE)
                loadAdIfVisible();
            else {
                removeAllViews();
                invalidate();
            }
        }
    }
}
