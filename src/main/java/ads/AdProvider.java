/*
 * Base type for ad sources, built from a JSON config whose "type" selects the subclass. create
 * picks the class and then runs parseConfig, so the subclass reads its own fields. Types outside
 * the three built-in ones are looked up in the providers registry, where a ProviderFactory builds
 * them.
 */
package ads;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdProvider {
    public static final Map<String, ProviderFactory> providers = Collections.synchronizedMap(new HashMap<String, ProviderFactory>());
    private static long lastFetchTime = 0;
    private static String cachedKey = null;
    private static Boolean cachedFlag = null;
    private static String cachedToken = null;
    protected Context context;

    public AdProvider(Context context) {
        this.context = context;
    }

    public static AdProvider create(Context context, JSONObject config) {
        AdProvider provider;
        try {
            String type = config.getString("type");
            if (type.equals("Multi"))
                provider = new WeightedProvider(context);
            else if (type.equals("mediation"))
                provider = new MediationProvider(context);
            else if (type.equals("ad_adapt"))
                provider = new CustomEventProvider(context);
            else {
                // An unregistered type yields a NullProvider whose parseConfig is never called.
                if (!providers.containsKey(type)) {
                    return new NullProvider(context);
                }

                provider = providers.get(type).create(context);
            }
            provider.parseConfig(config);
        } catch (JSONException ex) {
            // A missing "type" or a JSONException from parseConfig falls back to NullProvider,
            // including one thrown while reading nested configs.
            ex.printStackTrace();
            provider = new NullProvider(context);
        }
        return provider;
    }

    public abstract AdContent createAd(Context context, Runnable loadCallback);

    public void parseConfig(JSONObject config) throws JSONException {
    }
}
