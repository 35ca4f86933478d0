/*
 * Chooses among child providers built from "pconf", weighted by "pw". Each draw is proportional to
 * weight; a provider that returns null is dropped and the draw repeats among the rest.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks one of the configured providers at random, weighted by "pw".
 * It will continue to shift to other providers until one returns an ad, or
 * none remain.
 */
public final class WeightedProvider extends AdProvider {
    private List<WeightedEntry> entries;

    protected WeightedProvider(Context context) {
        super(context);
        entries = new ArrayList<WeightedEntry>();
    }

    @Override
    public final AdContent createAd(Context context, Runnable loadCallback) {
        // The copy lets failed entries be removed for this call only.
        List<WeightedEntry> consider = new ArrayList<WeightedEntry>(entries);
        while (consider.size() > 0) {
            double sum = 0;
            for (WeightedEntry entry : consider)
                sum += entry.weight;

            double selection = Math.random();
            int i;
            // Example: weights 1 and 3 give shares of 0.25 and 0.75. A draw of 0.5 leaves 0.25
            // after the first entry and -0.5 after the second, so index 1 is chosen.
            for (i = 0; i < consider.size(); i++)
                if ((selection -= (consider.get(i).weight / sum)) < 0)
                    break;

            // Rounding can leave the draw just above zero after the last entry, and then the last
            // entry is used.
            if (i >= consider.size())
                i = consider.size() - 1;

            AdContent result = consider.get(i).provider.createAd(context, loadCallback);
            if (result != null)
                return result;
            else
                consider.remove(i);
        }
        return null;
    }

    @Override
    public final void parseConfig(JSONObject config) throws JSONException {
        JSONArray weights = config.getJSONArray("pw");
        JSONArray configs = config.getJSONArray("pconf");
        // Entries follow the order of "pw". A "pconf" shorter than "pw" throws, which makes
        // AdProvider.create return a NullProvider for the whole config.
        for (int i = 0; i < weights.length(); i++) {
            WeightedEntry entry = new WeightedEntry();
            entry.provider = AdProvider.create(context, configs.getJSONObject(i));
            entry.weight = weights.getDouble(i);
            entries.add(entry);
        }
        super.parseConfig(config);
    }
}
