/*
 * Makes the custom-event banner request on the provider's handler thread, with a BannerListener
 * built from this task, the provider's extra parameters and a fixed BANNER size. The latch and
 * one-slot result array are the ones CustomEventProvider.createAd waits on and reads, and they
 * reach the listener only through this task.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.util.concurrent.CountDownLatch;

final class BannerRequestTask implements Runnable {
    final CustomEventProvider provider;
    final CustomEventBanner banner;
    final Context context;
    final CountDownLatch latch;
    final AdContent result[];

    BannerRequestTask(CustomEventProvider provider, CustomEventBanner banner, Context context, CountDownLatch latch, AdContent result[]) {
        this.provider = provider;
        this.banner = banner;
        this.context = context;
        this.latch = latch;
        this.result = result;
    }

    @Override
    public final void run() {
        banner.requestBannerAd(context, new BannerListener(this), provider.extraParams, AdSize.BANNER, null, null);
    }
}
