package com.appspot.swisscodemonkeys.effects.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.appspot.swisscodemonkeys.image.BitmapPool;

/**
 * A {@link TouchImageView} that paints on its bitmap, the bitmap of {@link EffectPaintState}: a
 * finger draws a stroke whose segments are gathered in a buffer and drawn in batches.
 */
public class EffectPaintView extends TouchImageView implements TouchHandler {
   float strokeWidth = -1;
   /** The stroke width at full pressure, in image pixels. */
   float strokeScale;
   boolean drawing;
   final PointBuffer pointBuffer = new PointBuffer();
   final float[] segmentPoints = new float[4];
   private final PaintGestureCallback callback = new EffectPaintGestureListener(this);
   private final float[] last = new float[2];

   public EffectPaintView(Context context) {
      this(context, null);
   }

   public EffectPaintView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Example: at density 2.0 the full-pressure width is 24.
      strokeScale = 12 * density;
      // The view handles its own one-finger touches.
      setTouchHandler(this);
   }

   /** Paints on the given bitmap, which must be mutable. */
   @Override
   public void setBitmap(Bitmap bitmap) {
      super.setBitmap(bitmap);
      EffectPaintState state = EffectPaintState.getInstance();
      state.bitmap = bitmap;
      // The paint lives in the shared state and is made once, so a colour set earlier survives a
      // new bitmap.
      if (state.paint == null) {
         state.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         state.paint.setColor(Color.RED);
         state.paint.setStrokeCap(Paint.Cap.ROUND);
      }
   }

   /** Buffers one segment of the stroke. */
   final void addSegment(float ux, float uy, float dx, float dy, float width) {
      // A copy per segment, so a later colour or width change leaves buffered segments as they
      // were added.
      Paint paint = new Paint(EffectPaintState.getInstance().paint);
      paint.setStrokeWidth(width);
      pointBuffer.add(ux, uy, dx, dy, paint);
   }

   /** Draws the buffered segments on the bitmap. */
   final void flushPoints() {
      Bitmap bitmap = EffectPaintState.getInstance().bitmap;
      // With no bitmap the buffered segments are dropped, not kept for later.
      if (bitmap == null) {
         pointBuffer.clear();
         return;
      }
      Canvas canvas = BitmapPool.getInstance().getCanvas(bitmap);
      for (PointEntry entry : pointBuffer.drain()) {
         canvas.drawLine(entry.start[0], entry.start[1], entry.end[0], entry.end[1], entry.paint);
      }
      invalidate();
   }

   final void finishStroke() {
      flushPoints();
   }

   @Override
   public void onTouchDown(float x, float y, float scale) {
      last[0] = x;
      last[1] = y;
      // Pressure is fixed at 1; the touch's own pressure is not read.
      callback.onPress(x, y, 1);
   }

   @Override
   public void onTouchMove(float x, float y, float scaleX, float scaleY, float angle) {
      // The previous point is passed before it is replaced, so each move adds one segment from
      // there to here.
      callback.onDrag(x, y, last[0], last[1], 1);
      last[0] = x;
      last[1] = y;
   }

   @Override
   public void onTouchUp(float x, float y) {
      callback.onRelease(x, y);
   }
}
