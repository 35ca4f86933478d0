/*
 * Supplies AdMob banner views for a MediationProvider's ad unit and forwards view lifecycle calls
 * to them. getView builds a fresh AdView on each call and starts loading it; resume, pause and
 * destroy act only on AdView instances and ignore any other view.
 */
package ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Set;

final class AdMobContent implements AdContent {
    final MediationProvider provider;
    final Context context;

    AdMobContent(MediationProvider p, Context c) {
        provider = p;
        context = c;
    }

    @Override
    public final View getView() {
        com.google.android.gms.ads.AdView view = new com.google.android.gms.ads.AdView(context);
        view.setAdUnitId(provider.adUnitId);
        // SMART_BANNER sizes the banner to the screen width, and the view is returned before the
        // request finishes, since loadAd works asynchronously.
        view.setAdSize(AdSize.SMART_BANNER);
        Targeting t = Targeting.getInstance();
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Keywords come from the shared Targeting instance; a null or empty set adds none.
        Set<String> keywords = t.keywords.get();
        if (keywords != null && keywords.size() > 0)
            for (String keyword : keywords)
                adRequest.addKeyword(keyword);
        view.loadAd(adRequest.build());
        return view;
    }

    @Override
    public final void resume(View view) {
        if (view instanceof com.google.android.gms.ads.AdView)
            ((com.google.android.gms.ads.AdView) view).resume();
    }

    @Override
    public final void pause(View view) {
        if (view instanceof com.google.android.gms.ads.AdView)
            ((com.google.android.gms.ads.AdView) view).pause();
    }

    @Override
    public final void destroy(View v) {
        if (v instanceof com.google.android.gms.ads.AdView) {
            AdView adView = (AdView) v;
            adView.removeAllViews();
            adView.destroy();
        }
    }
}
