/*
 * Placeholder provider used when a config is broken or of unknown type; createAd always returns
 * null and parseConfig ignores its input.
 */
package ads;

import android.content.Context;

import org.json.JSONObject;

/**
 * Does absolutely nothing.
 */
public final class NullProvider extends AdProvider {
    protected NullProvider(Context context) {
        super(context);
    }

    @Override
    public final AdContent createAd(Context context, Runnable loadCallback) {
        return null;
    }

    @Override
    public final void parseConfig(JSONObject config) {
    }
}
