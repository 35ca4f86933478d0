package scm.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Horizontal slides for a view's content, in fractions of the view's own width.
 */
public final class SlideAnimation {
  /**
   * Duration in milliseconds.
   */
  static final long DURATION = 500;

  final View view;

  public SlideAnimation(View view) {
    this.view = view;
  }

  /** A slide from fromX to toX, where 1 is one width to the right. */
  public static Animation create(float fromX, float toX) {
    // Y stays 0, so the slide is only horizontal; for example, -1 to 0 slides in from one width to
    // the left.
    Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
        Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f);
    animation.setDuration(DURATION);
    return animation;
  }
}
