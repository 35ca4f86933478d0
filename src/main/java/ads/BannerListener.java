package ads;

import android.view.View;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Receives a custom-event banner for a BannerRequestTask: a loaded view becomes its result, and
 * any outcome releases the waiting provider.
 */
final class BannerListener implements CustomEventBannerListener {
    final BannerRequestTask task;

    BannerListener(BannerRequestTask task) {
        this.task = task;
    }

    @Override
    public void onAdLoaded(View view) {
        // The result is stored before the latch opens, so the waiting thread sees it once await
        // returns.
        task.result[0] = new ViewContent(this, view);
        task.latch.countDown();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failure leaves the result as it was, so the waiter finds no ad.
        task.latch.countDown();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
