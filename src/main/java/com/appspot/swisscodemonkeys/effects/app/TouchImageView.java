package com.appspot.swisscodemonkeys.effects.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.appspot.swisscodemonkeys.effects.MatrixAnimator;

/**
 * Shows a bitmap fitted inside the view less its insets, drawn through one image-to-view matrix.
 * One-finger touches go to a {@link TouchHandler} and taps to an {@link ImageTouchListener}, both
 * in the bitmap's own coordinates. With scaling enabled, a pinch zooms the image; zoomed out below
 * the fit, it goes back to the fit when the fingers lift.
 */
public class TouchImageView extends View {
   protected float density;
   protected Bitmap bitmap;
   /** Maps bitmap coordinates to view coordinates. */
   public final Matrix imageMatrix = new Matrix();
   /**
    * Set by each fit, cleared by each draw.
    */
   boolean matrixChanged;
   /** While set, as during an animation, touches are ignored. */
   boolean touchLocked;
   /** Whether the matrix shows the whole bitmap fitted in the view. */
   protected boolean fitted;
   protected int insetLeft;
   protected int insetTop;
   protected int insetRight;
   protected int insetBottom;

   private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
   private final Matrix inverse = new Matrix();
   private final float[] touchPoint = new float[2];
   private final float[] downPoint = new float[2];
   private final MultiTouchDetector detector;
   /**
    * A press that moves no further than this, in view pixels, still counts as a tap.
    */
   private final float touchSlop;
   private boolean scaleEnabled;
   private boolean multiTouch;
   private boolean tapCandidate;
   private TouchHandler touchHandler;
   private ImageTouchListener imageTouchListener;

   public TouchImageView(Context context) {
      this(context, null);
   }

   public TouchImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      density = getResources().getDisplayMetrics().density;
      detector = new MultiTouchDetector(context, new TouchImageGestureListener(this));
      touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
   }

   public void setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      fitCropToView();
      invalidate();
   }

   public final Bitmap getBitmap() {
      return bitmap;
   }

   /** Space in pixels that the fitted image keeps free along each side. */
   public final void setBorder(int left, int top, int right, int bottom) {
      insetLeft = left;
      insetTop = top;
      insetRight = right;
      insetBottom = bottom;
      fitCropToView();
   }

   public final void setScaleEnabled(boolean enabled) {
      scaleEnabled = enabled;
   }

   public final void setTouchHandler(TouchHandler handler) {
      touchHandler = handler;
   }

   public final void setTouchHandler(ImageTouchListener listener) {
      imageTouchListener = listener;
   }

   public final int getImageWidth() {
      return bitmap == null ? 0 : bitmap.getWidth();
   }

   public final int getImageHeight() {
      return bitmap == null ? 0 : bitmap.getHeight();
   }

   /** Maps view coordinates to bitmap coordinates, in place. */
   public final void mapToImage(float[] points) {
      // Inverted on each call so it follows the current matrix; a matrix that cannot be inverted
      // leaves the inverse as it was.
      imageMatrix.invert(inverse);
      inverse.mapPoints(points);
   }

   public static float distance(float x1, float y1, float x2, float y2) {
      float dx = x2 - x1;
      float dy = y2 - y1;
      return (float) Math.sqrt(dx * dx + dy * dy);
   }

   /** Fits the whole bitmap into the view less its insets, centred. */
   protected synchronized void fitCropToView() {
      int width = getWidth() - insetLeft - insetRight;
      int height = getHeight() - insetTop - insetBottom;
      // Before layout the size is 0, so this waits; onSizeChanged fits again.
      if (bitmap == null || width <= 0 || height <= 0) {
         return;
      }
      // Example: 960x460 free and a 1920x1080 bitmap give min(0.5, 0.426) = 0.426, so the height
      // limits.
      float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
      imageMatrix.setScale(scale, scale);
      // Continuing the example with 20-pixel insets: x = 20 + (960 - 817.8) / 2 = 91.1, y = 20 + 0
      // = 20.
      imageMatrix.postTranslate(insetLeft + (width - bitmap.getWidth() * scale) / 2,
         insetTop + (height - bitmap.getHeight() * scale) / 2);
      fitted = true;
      matrixChanged = true;
      invalidate();
   }

   /** Called when a gesture or its animation is over and the view is at rest. */
   protected void onGestureReset() {
   }

   /** The bitmap's corners (0, 0) and (width, height), mapped by the given matrix. */
   final void getMatrixPoints(float[] points, Matrix matrix) {
      points[0] = 0;
      points[1] = 0;
      points[2] = getImageWidth();
      points[3] = getImageHeight();
      matrix.mapPoints(points);
   }

   /** The size that the mapped corners show: the mapped width in view pixels. */
   final float computeSize(float[] points) {
      return points[2] - points[0];
   }

   final boolean beginScale(MultiTouchDetector detector) {
      if (scaleEnabled) {
         // A pinch leaves the fit, so the flag is cleared even before any zoom.
         fitted = false;
      }
      return scaleEnabled;
   }

   /** Zoomed out below the fit, the image goes back to the fit. */
   final void onGestureFinished() {
      float[] current = new float[4];
      getMatrixPoints(current, imageMatrix);
      // The fit is computed into the live matrix and read off, then the zoomed matrix is put back.
      Matrix zoomed = new Matrix(imageMatrix);
      fitCropToView();
      float[] target = new float[4];
      getMatrixPoints(target, imageMatrix);
      imageMatrix.set(zoomed);
      // At or above the fit's width the zoom stays; fitCropToView set fitted, so it is cleared
      // again.
      if (computeSize(current) >= computeSize(target)) {
         fitted = false;
         onGestureReset();
         return;
      }
      MatrixAnimator animator = new MatrixAnimator(imageMatrix);
      // Scale as mapped width per bitmap pixel, e.g. 400 pixels for a 1000-pixel bitmap is 0.4;
      // max(1, ...) keeps a missing bitmap from dividing by 0.
      animator.startScale = computeSize(current) / Math.max(1, getImageWidth());
      animator.endScale = computeSize(target) / Math.max(1, getImageWidth());
      animator.startPosition = new float[] {current[0], current[1]};
      animator.endPosition = new float[] {target[0], target[1]};
      animator.duration = 200;
      animator.interpolator = new DecelerateInterpolator();
      animator.listener = new TouchImageAnimationListener(this);
      // Touches are ignored until onAnimationFinished clears the lock.
      touchLocked = true;
      animator.start();
   }

   final void onAnimationFinished() {
      touchLocked = false;
      // The animation ends at the fit, so the flag is set again.
      fitted = true;
      onGestureReset();
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Refits on every size change, which drops any zoom.
      fitCropToView();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      if (bitmap != null) {
         canvas.drawBitmap(bitmap, imageMatrix, paint);
      }
      // The matrix just drawn is now the one on screen.
      matrixChanged = false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // With no bitmap touches are refused; while locked they are taken and dropped, so they do
      // not reach the views below.
      if (bitmap == null || touchLocked) {
         return bitmap != null;
      }
      if (scaleEnabled) {
         // The detector sees every event, including those that also go to the touch handler.
         detector.onTouchEvent(event);
      }
      touchPoint[0] = event.getX();
      touchPoint[1] = event.getY();
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            multiTouch = false;
            tapCandidate = true;
            downPoint[0] = touchPoint[0];
            downPoint[1] = touchPoint[1];
            // The raw press stays in downPoint for the tap test; handlers get bitmap coordinates.
            mapToImage(touchPoint);
            if (touchHandler != null) {
               // Example: with the bitmap fitted at half size, mapRadius(1) is 0.5.
               touchHandler.onTouchDown(touchPoint[0], touchPoint[1], imageMatrix.mapRadius(1));
            }
            break;
         case MotionEvent.ACTION_POINTER_DOWN:
            // A second finger ends any tap and keeps moves from the handler until the next first
            // press.
            multiTouch = true;
            tapCandidate = false;
            break;
         case MotionEvent.ACTION_MOVE:
            // Slop is measured in view pixels, before mapping.
            if (distance(downPoint[0], downPoint[1], touchPoint[0], touchPoint[1]) > touchSlop) {
               tapCandidate = false;
            }
            if (!multiTouch && touchHandler != null) {
               mapToImage(touchPoint);
               touchHandler.onTouchMove(touchPoint[0], touchPoint[1], 1, 1, 0);
            }
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            // Cancel still ends the handler's stroke but never counts as a tap.
            mapToImage(touchPoint);
            if (touchHandler != null) {
               touchHandler.onTouchUp(touchPoint[0], touchPoint[1]);
            }
            if (tapCandidate && event.getActionMasked() == MotionEvent.ACTION_UP
                  && imageTouchListener != null) {
               imageTouchListener.addPoint(touchPoint[0], touchPoint[1]);
            }
            break;
         default:
            break;
      }
      return true;
   }
}
