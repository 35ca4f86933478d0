/*
 * Answers the mediation SDK's banner request: the server parameter is parsed as a JSON provider
 * config into an AdProvider, which an AdLoadTask then takes over along with the listener and
 * context.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AdMob custom event that serves these providers' ads: its server parameter is a provider
 * config.
 */
public final class AdmobSCM implements CustomEventBanner {
    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener,
            String serverParameter, AdSize size, MediationAdRequest request, Bundle extras) {
        AdProvider provider;
        try {
            // A parameter that is not valid JSON fails the request at once as an invalid request,
            // and no task starts.
            provider = AdProvider.create(context, new JSONObject(serverParameter));
        } catch (JSONException e) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        // The task keeps this listener, and later reports to it, such as clicks.
        new AdLoadTask(this, listener, provider, context).execute();
    }
}
