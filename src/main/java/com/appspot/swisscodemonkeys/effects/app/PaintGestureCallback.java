/*
 * Callback contract for press, drag and release touch events. Each one carries coordinates, and
 * press and drag also carry pressure.
 */
package com.appspot.swisscodemonkeys.effects.app;

public interface PaintGestureCallback {
   public void onRelease(float ux, float uy);

   public void onPress(float dx, float dy, float pressure);

   public void onDrag(float dx, float dy, float ux, float uy, float pressure);
}
