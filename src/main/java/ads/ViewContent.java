/*
 * Wraps a view already built by a custom-event banner. getView returns that same view each time,
 * and the lifecycle hooks do nothing, so removal only detaches it.
 */
package ads;

import android.view.View;

final class ViewContent implements AdContent {
    final View view;
    final BannerListener listener;

    ViewContent(BannerListener l, View v) {
        listener = l;
        view = v;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void resume(View view) {
    }

    @Override
    public final void pause(View view) {
    }

    @Override
    public final void destroy(View view) {
    }
}
