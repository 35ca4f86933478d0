/*
 * Creates a CustomEventBanner by reflection from the "clazz" config value and waits briefly for
 * content. createAd posts a BannerRequestTask to the handler and blocks until the latch is counted
 * down or 500 ms pass. It then returns whatever the result slot holds, which may be null.
 */
package ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads banners through a CustomEventBanner class named in the config.
 */
public final class CustomEventProvider extends AdProvider {
    private String className;
    String extraParams;
    private Handler handler;

    protected CustomEventProvider(Context context) {
        super(context);
    }

    @Override
    public final AdContent createAd(Context context, Runnable loadCallback) {
        AdContent result = null;
        CustomEventBanner banner = null;
        try {
            // Any failure to load or instantiate the class returns null, including a class of
            // another type. WeightedProvider treats that null as a cue to try another entry.
            Class<?> type = Class.forName(className);
            banner = (CustomEventBanner) type.newInstance();
        } catch (Throwable ex) {
            return null;
        }
        AdContent[] ac = new AdContent[1];
        CountDownLatch latch = new CountDownLatch(1);

        handler.post(new BannerRequestTask(this,
                banner, context, latch, ac));
        try {
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        }
        result = ac[0];
        return result;
    }

    @Override
    public final void parseConfig(JSONObject config) throws JSONException {
        super.parseConfig(config);
        className = config.optString("clazz");
        extraParams = config.optString("extra");
        // The no-argument Handler binds to the looper of the thread that calls parseConfig, so
        // banner requests run on that thread.
        handler = new Handler();
    }
}
