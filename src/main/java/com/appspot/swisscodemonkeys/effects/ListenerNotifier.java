/*
 * A Runnable that, when run, reports the animator's finished flag as it stands at that moment to
 * the animator's listener.
 */
package com.appspot.swisscodemonkeys.effects;

final class ListenerNotifier implements Runnable {
   final InterpolatedAnimator animator;

   ListenerNotifier(InterpolatedAnimator animator) {
      this.animator = animator;
   }

   @Override
   public final void run() {
      animator.listener.onAnimationEnd(animator.finished);
   }
}
