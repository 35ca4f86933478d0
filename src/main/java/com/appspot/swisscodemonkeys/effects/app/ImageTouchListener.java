package com.appspot.swisscodemonkeys.effects.app;

/**
 * Receives taps on a {@link TouchImageView}, in the coordinates of its bitmap.
 */
public interface ImageTouchListener {
   /** A tap at the given point. */
   void addPoint(float x, float y);

   void onTransform(float dx, float dy, float scale, float x, float y);

   void onScaleChange(float scale, float x, float y);
}
