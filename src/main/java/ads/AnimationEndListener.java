/*
 * Cleans up after a slide-out. When the animation on the old ad view ends, removing and destroying
 * that view are put off to a RemoveViewTask posted to the SCMView.
 */
package ads;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final SCMView view;
    final View target;
    final AdContent content;

    AnimationEndListener(SCMView v, View t, AdContent c) {
        view = v;
        target = t;
        content = c;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.post(new RemoveViewTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
