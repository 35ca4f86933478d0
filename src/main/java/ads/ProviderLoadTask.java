package ads;

import android.view.View;

/**
 * Asks the provider for an ad off the main thread, then shows it in the view, sliding out the ad
 * that was there. The provider gets the view's own context, the Activity.
 */
final class ProviderLoadTask extends Thread {
    final SCMView view;
    final AdProvider provider;

    ProviderLoadTask(SCMView view, AdProvider provider) {
        this.view = view;
        this.provider = provider;
    }

    @Override
    public final void run() {
        // Asked on this thread, not the main one; a null provider or ad ends the task with nothing
        // shown.
        final AdContent content = provider == null ? null : provider.createAd(view.getContext(), null);
        if (content == null) {
            return;
        }
        view.handler.post(new Runnable() {
            @Override
            public void run() {
                // getView must run on the main thread, hence inside the post.
                View newView = content.getView();
                if (newView == null) {
                    return;
                }
                AdContent oldContent = view.adContent;
                // The outgoing ad is the last child; with no child there is no animation.
                View oldView = view.getChildCount() > 0 ? view.getChildAt(view.getChildCount() - 1) : null;
                view.addView(newView);
                if (oldView != null) {
                    SCMView.animateSwap(view, oldContent, oldView, newView);
                }
                // Recorded so the next load passes this content as the outgoing one.
                view.adContent = content;
            }
        });
    }
}
