package com.appspot.swisscodemonkeys.effects;

/**
 * Told after each step of an {@link InterpolatedAnimator}, on the thread that made it.
 */
public interface AnimationEndListener {
   /**
    * @param finished whether this was the last step
    */
   void onAnimationEnd(boolean finished);
}
