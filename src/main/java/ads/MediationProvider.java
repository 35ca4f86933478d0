/*
 * Builds AdMob banner content for the ad unit in "id", which defaults to an empty string.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves AdMob banners for the configured ad unit id.
 */
final class MediationProvider extends AdProvider {
    String adUnitId;

    MediationProvider(Context context) {
        super(context);
    }

    @Override
    public final AdContent createAd(Context context, Runnable loadCallback) {
        // Any non-Activity context is rejected with IllegalStateException; the AdView itself is
        // built later, in getView.
        if (!(context instanceof Activity))
            throw new IllegalStateException("not activity");
        return new AdMobContent(this, context);
    }

    @Override
    public final void parseConfig(JSONObject config) throws JSONException {
        super.parseConfig(config);
        adUnitId = config.optString("id", "");
    }
}
