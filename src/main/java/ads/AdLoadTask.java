/*
 * Fetches ad content from a provider and reports it to an AdMob custom-event banner listener:
 * doInBackground asks the provider, and onPostExecute reports the outcome.
 */
package ads;

import android.content.Context;
import android.view.View;

import common.BackgroundTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

final class AdLoadTask extends BackgroundTask {
    final AdmobSCM owner;
    final CustomEventBannerListener listener;
    final AdProvider provider;
    final Context context;

    AdLoadTask(AdmobSCM a, CustomEventBannerListener l, AdProvider p, Context c) {
        owner = a;
        listener = l;
        provider = p;
        context = c;
    }

    @Override
    protected final Object doInBackground() {
        return provider.createAd(context, new LoadCallback(this));
    }

    @Override
    protected final void onPostExecute(Object result) {
        AdContent ad = (AdContent) result;
        try {
            View child = null;
            // Null content and a null view both count as no fill; getView runs once here and its
            // view goes to onAdLoaded.
            if (ad == null || (child = ad.getView()) == null)
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            else
                listener.onAdLoaded(child);
        } catch (Exception ex) {
            // Exceptions from getView or from the listener are reported as an internal error.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
        }
    }
}
