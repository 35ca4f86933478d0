package com.appspot.swisscodemonkeys.effects.app;

/**
 * Receives the pinch gestures that a {@link MultiTouchDetector} finds.
 */
public interface GestureCallback {
   /** Whether to follow the pinch that starts now. */
   boolean onScaleBegin(MultiTouchDetector detector);

   /** Whether the step was used, so that the next factor is measured from here. */
   boolean onScale(MultiTouchDetector detector);

   /**
    * Takes no detector, so the end carries no final factor.
    */
   void onGestureEnd();
}
