package com.appspot.swisscodemonkeys.effects;

import java.util.TimerTask;

/**
 * One timer tick of an {@link InterpolatedAnimator}.
 */
final class StepTask extends TimerTask {
   final InterpolatedAnimator animator;

   StepTask(InterpolatedAnimator animator) {
      this.animator = animator;
   }

   @Override
   public final void run() {
      // Runs on the timer's thread, not the thread that made the animator.
      animator.step();
   }
}
