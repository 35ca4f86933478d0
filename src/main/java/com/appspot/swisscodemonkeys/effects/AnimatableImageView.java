/*
 * An ImageView subclass that calls an optional listener each time it draws itself. onDraw first
 * runs the normal ImageView drawing and then invokes onFinishedDrawing, so the callback comes
 * after the image is on the canvas. The listener is a single replaceable slot set through
 * setOnFinishedDrawingListener, and passing null stops the callbacks.
 */
package com.appspot.swisscodemonkeys.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimatableImageView extends ImageView {
   private static final String tag = AnimatableImageView.class.getSimpleName();

   private OnFinishedDrawingListener onFinishedDrawingListener;

   public AnimatableImageView(Context context) {
      super(context);
   }

   public AnimatableImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public AnimatableImageView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   protected synchronized void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (onFinishedDrawingListener != null) {
         onFinishedDrawingListener.onFinishedDrawing();
      }
   }

   public void setOnFinishedDrawingListener(
      OnFinishedDrawingListener listener) {
      onFinishedDrawingListener = listener;
   }

}
