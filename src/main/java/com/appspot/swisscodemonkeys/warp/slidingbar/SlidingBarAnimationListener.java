/*
 * Relays only the end of an animation to the owning SlidingBar through onAnimationFinished; start
 * and repeat events do nothing.
 */
package com.appspot.swisscodemonkeys.warp.slidingbar;

import android.view.animation.Animation;

final class SlidingBarAnimationListener implements Animation.AnimationListener {
  final SlidingBar owner;

  SlidingBarAnimationListener(SlidingBar owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    owner.onAnimationFinished();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
