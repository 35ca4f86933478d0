package com.appspot.swisscodemonkeys.effects.app;

/**
 * Receives the one-finger touches on a {@link TouchImageView}, in the coordinates of its bitmap.
 */
public interface TouchHandler {
   /**
    * scale is how many view pixels one bitmap pixel spans, from mapRadius(1).
    */
   void onTouchDown(float x, float y, float scale);

   /**
    * TouchImageView passes 1, 1 and 0 for the scales and angle.
    */
   void onTouchMove(float x, float y, float scaleX, float scaleY, float angle);

   void onTouchUp(float x, float y);
}
