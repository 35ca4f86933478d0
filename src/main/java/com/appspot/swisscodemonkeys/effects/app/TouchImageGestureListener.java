/*
 * Applies pinch gestures from MultiTouchDetector to a TouchImageView's imageMatrix, and ignores
 * them all while touchLocked is set. onScaleBegin defers to view.beginScale. Each onScale first
 * pans by the detector's focus drift and then scales around the focus point.
 */
package com.appspot.swisscodemonkeys.effects.app;


final class TouchImageGestureListener extends BaseGestureListener {
   final TouchImageView view;

   private final float[] pointBuffer = new float[4];

   TouchImageGestureListener(TouchImageView view) {
      this.view = view;
   }

   @Override
   public final void onGestureEnd() {
      if (!view.touchLocked) {
         view.onGestureFinished();
      }
   }

   @Override
   public final boolean onScale(MultiTouchDetector detector) {
      if (view.touchLocked) {
         return false;
      }

      float scaleFactor = detector.scaleFactor;
      // The detector resets these values to -1 on every update, so the spans and their ratio are
      // computed here and stored back. For example, a span of 200 now against 100 at the first
      // event gives 2.
      if (scaleFactor == -1) {
         if (detector.currentSpan == -1) {
            float sx = detector.currentSpanX;
            float sy = detector.currentSpanY;

            detector.currentSpan = (float) Math.sqrt(sx * sx + sy * sy);
         }

         if (detector.previousSpan == -1) {
            float sx = detector.previousSpanX;
            float sy = detector.previousSpanY;

            detector.previousSpan = (float) Math.sqrt(sx * sx + sy * sy);
         }

         scaleFactor = detector.currentSpan / detector.previousSpan;
         detector.scaleFactor = scaleFactor;
      }

      view.getMatrixPoints(pointBuffer, view.imageMatrix);

      float currentSize = view.computeSize(pointBuffer);
      final float MIN_SIZE = 25;

      // Clamps the factor to the range 0.1 to 5, so a ratio of 8 scales by 5.
      float newScaleFactor = Math.min(scaleFactor, 5.0f);
      newScaleFactor = Math.max(newScaleFactor, 0.1f);

      view.imageMatrix.postTranslate(detector.focusDeltaX, detector.focusDeltaY);

      // Enlarging always applies; shrinking applies only while the computed size is over
      // MIN_SIZE.
      if (currentSize > MIN_SIZE || newScaleFactor > 1) {
         view.imageMatrix.postScale(newScaleFactor, newScaleFactor, detector.focusX,
            detector.focusY);
      }

      view.matrixChanged = true;
      view.invalidate();

      // Returning true makes the detector replace its first event with this one, so the next
      // factor is measured from here.
      return true;
   }

   @Override
   public final boolean onScaleBegin(MultiTouchDetector detector) {
      if (view.touchLocked) {
         return false;
      }
      return view.beginScale(detector);
   }
}
