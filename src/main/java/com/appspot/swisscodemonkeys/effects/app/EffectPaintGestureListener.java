/*
 * Turns press, drag and release callbacks into strokes on an EffectPaintView by reading and
 * writing its package fields. A press sets the drawing flag. Each drag while drawing sets
 * strokeWidth to strokeScale times pressure, may flush the view's point buffer, and then adds a
 * segment. A release clears the flag and finishes the stroke.
 */
package com.appspot.swisscodemonkeys.effects.app;

final class EffectPaintGestureListener implements PaintGestureCallback {
   final EffectPaintView view;

   EffectPaintGestureListener(EffectPaintView view) {
      this.view = view;
   }

   @Override
   public final void onRelease(float ux, float uy) {
      // Set to -1 whenever no stroke is in progress.
      view.strokeWidth = -1;

      // Only a stroke that onPress began gets finished, so a second release does not call
      // finishStroke again.
      if (view.drawing) {
         view.drawing = false;

         view.finishStroke();
      }
   }

   @Override
   public final void onPress(float dx, float dy, float pressure) {
      view.drawing = true;
   }

   @Override
   public final void onDrag(float dx, float dy, float ux, float uy,
                            float pressure) {
      // Stays -1 when nothing is buffered, so in that case only the isFull check can trigger a
      // flush.
      float d = -1;

      if (view.drawing) {
         view.strokeWidth = view.strokeScale * pressure;

         // distance between the first buffered point and the current one,
         // both mapped through the view matrix
         if (view.pointBuffer.size() != 0) {
            float[] first = view.pointBuffer.getFirstPoint();
            if (first != null) {
               view.segmentPoints[0] = first[0];
               view.segmentPoints[1] = first[1];
               view.segmentPoints[2] = dx;
               view.segmentPoints[3] = dy;
               view.imageMatrix.mapPoints(view.segmentPoints);
               d = EffectPaintView.distance(view.segmentPoints[0],
                  view.segmentPoints[1], view.segmentPoints[2],
                  view.segmentPoints[3]);
            }
         }

         // The flush happens before the new segment is added, so the current segment starts the
         // next batch.
         if (d > 10 || view.pointBuffer.isFull()) {
            view.flushPoints();
         }

         view.addSegment(ux, uy, dx, dy, view.strokeWidth);
      }
   }
}
