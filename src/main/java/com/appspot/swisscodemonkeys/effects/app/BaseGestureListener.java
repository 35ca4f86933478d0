package com.appspot.swisscodemonkeys.effects.app;

/**
 * A {@link GestureCallback} that ignores every gesture; subclasses take the ones they need.
 */
abstract class BaseGestureListener implements GestureCallback {
   @Override
   public boolean onScaleBegin(MultiTouchDetector detector) {
      // Returning false declines the pinch; subclasses that zoom override this.
      return false;
   }

   @Override
   public boolean onScale(MultiTouchDetector detector) {
      return false;
   }

   @Override
   public void onGestureEnd() {
   }
}
