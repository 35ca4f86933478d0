/*
 * Adds a rectangular crop region to the marker view, kept in the coordinates that imageMatrix maps
 * to the screen, drawn as a shaded overlay with a dashed border and eight handles, and resized by
 * dragging its edges. On touch-down the superclass first tries to pick a marker. Only when none
 * was hit does this class test the mapped touch against the four crop edges and record the edges
 * to drag in snapX and snapY. Touch-move then moves those edges, and touch-up clears them. With
 * zoomToCrop set, fitCropToView replaces the superclass fit with a matrix that scales and centres
 * the crop rectangle.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CroppableMoveMarkerView
  extends MoveMarkerView
{
  /**
   * Crop edges start at 0..100 on both axes; drawOverlay and onTouchDown push them through
   * imageMatrix before drawing or hit-testing.
   */
  public float cropBottom = 100.0F;
  public float cropLeft = 0.0F;
  public float cropRight = 100.0F;
  public float cropTop = 0.0F;
  private boolean cropEnabled = false;
  /**
   * Scratch buffer of four x,y pairs, reused by drawOverlay and onTouchDown so neither allocates
   * on each frame or touch.
   */
  private float[] cropPoints = new float[8];
  /**
   * Lower bound on crop width and height, applied only while edges are dragged in onTouchMove; the
   * setters do not enforce it.
   */
  private int minCropSize = 10;
  private Paint shadePaint;
  private Paint dashPaint;
  private Paint whitePaint;
  private Paint handlePaint;
  /**
   * Holds the touch's distance from the grabbed edge, in mapped space, as recorded on touch-down.
   */
  private float[] touchOffset = new float[2];
  
  /**
   * Edge being dragged: for snapX 1 is the left edge and 2 the right, for snapY 1 is the top and 2
   * the bottom, and -1 means none; a corner grab sets both.
   */
  private int snapX = -1;
  private int snapY = -1;
  private boolean zoomToCrop = false;
  
  public CroppableMoveMarkerView(Context context) {
    super(context);
    initPaints();
  }
  
  public CroppableMoveMarkerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }
  
  private void drawHandle(Canvas canvas, float x, float y)
  {
    // Handles are squares 10 density units wide, centred on the given point.
    float halfSize = 10.0F * this.density / 2.0F;
    canvas.drawRect(x - halfSize, y - halfSize, x + halfSize, y + halfSize, this.handlePaint);
  }
  
  private void initPaints()
  {
    this.whitePaint = new Paint();
    this.whitePaint.setColor(Color.WHITE);
    this.whitePaint.setStyle(Paint.Style.STROKE);
    this.whitePaint.setStrokeWidth(density * 2.0F);
    this.dashPaint = new Paint();
    this.dashPaint.setColor(Color.BLACK);
    this.dashPaint.setStyle(Paint.Style.STROKE);
    // Black dashes of 10 density units alternating with equal gaps; drawn over the solid white
    // stroke, this gives a two-tone border that shows on light and dark images.
    this.dashPaint.setPathEffect(new DashPathEffect(new float[] { 10.0F * this.density, 10.0F * this.density }, 10.0F * this.density));
    this.dashPaint.setStrokeWidth(density * 2.0F);
    this.shadePaint = new Paint();
    this.shadePaint.setColor(-2013265920);
    this.handlePaint = new Paint();
    this.handlePaint.setColor(-1143087651);
  }
  
  private float getCropHeight()
  {
    return this.cropBottom - this.cropTop;
  }
  
  private float getCropWidth()
  {
    return this.cropRight - this.cropLeft;
  }
  
  /**
   * Re-runs the fit so the matrix follows changed crop edges or a changed zoomToCrop; the crop
   * setters only store values and do not refit or redraw.
   */
  public final void refresh()
  {
    fitCropToView();
  }
  
  @Override
  protected final void drawOverlay(Canvas canvas)
  {
    if (this.cropEnabled)
    {
      // Packs the crop corners and the image corners into one array so that a single mapPoints
      // call converts all four points.
      this.cropPoints[0] = this.cropLeft;
      this.cropPoints[1] = this.cropTop;
      this.cropPoints[2] = this.cropRight;
      this.cropPoints[3] = this.cropBottom;
      this.cropPoints[4] = 0.0F;
      this.cropPoints[5] = 0.0F;
      this.cropPoints[6] = getImageWidth();
      this.cropPoints[7] = getImageHeight();
      this.imageMatrix.mapPoints(this.cropPoints);
      
      final float mappedCropLeft = this.cropPoints[0];
      final float mappedCropTop = this.cropPoints[1];
      final float mappedCropRight = this.cropPoints[2];
      final float mappedCropBottom = this.cropPoints[3];
      
      // The limits are the part of the image that lies inside the view minus its insets; shading
      // and border are clipped to this area.
      final float mappedLeftLimit = Math.max(this.insetLeft, this.cropPoints[4]);
      final float mappedRightLimit = Math.min(getWidth() - this.insetRight, this.cropPoints[6]);
      final float mappedTopLimit = Math.max(this.insetTop, this.cropPoints[5]);
      final float mappedBottomLimit = Math.min(getHeight() - this.insetBottom, this.cropPoints[7]);
      
      canvas.save(Canvas.CLIP_SAVE_FLAG);
      canvas.clipRect(mappedLeftLimit, mappedTopLimit, mappedRightLimit, mappedBottomLimit);
      
      canvas.drawRect(mappedCropLeft, mappedCropTop, mappedCropRight, mappedCropBottom, this.whitePaint);
      canvas.drawRect(mappedCropLeft, mappedCropTop, mappedCropRight, mappedCropBottom, this.dashPaint);
      // Top and bottom strips span the full width, while the left and right strips cover only the
      // crop's vertical span, so the strips never overlap and no area is darkened twice.
      canvas.drawRect(mappedLeftLimit, mappedTopLimit, mappedRightLimit, mappedCropTop, this.shadePaint);
      canvas.drawRect(mappedLeftLimit, mappedCropBottom, mappedRightLimit, mappedBottomLimit, this.shadePaint);
      canvas.drawRect(mappedLeftLimit, mappedCropTop, mappedCropLeft, mappedCropBottom, this.shadePaint);
      canvas.drawRect(mappedCropRight, mappedCropTop, mappedRightLimit, mappedCropBottom, this.shadePaint);
      // Handles are drawn after restore so that those on an edge at the image border are not cut
      // off by the clip.
      canvas.restore();
      
      drawHandle(canvas, mappedCropLeft, mappedCropTop);
      drawHandle(canvas, mappedCropLeft, mappedCropBottom);
      drawHandle(canvas, mappedCropRight, mappedCropTop);
      drawHandle(canvas, mappedCropRight, mappedCropBottom);
      drawHandle(canvas, (mappedCropLeft + mappedCropRight) / 2.0F, mappedCropTop);
      drawHandle(canvas, (mappedCropLeft + mappedCropRight) / 2.0F, mappedCropBottom);
      drawHandle(canvas, mappedCropLeft, (mappedCropTop + mappedCropBottom) / 2.0F);
      drawHandle(canvas, mappedCropRight, (mappedCropTop + mappedCropBottom) / 2.0F);
    }
  }
  
  @Override
  protected final synchronized void fitCropToView()
  {
    if (this.zoomToCrop) {
      this.imageMatrix.reset();
      // Without a bitmap the matrix stays at identity, fitted is not set and no redraw is
      // requested.
      if (this.bitmap != null) {
        float freeWidth = getWidth() - this.insetRight - this.insetLeft - 40.0F;
        float freeHeight = getHeight() - this.insetTop - this.insetBottom - 40.0F;
        float scale = Math.min(freeWidth / getCropWidth(), freeHeight / getCropHeight());
        this.imageMatrix.setScale(scale, scale);
        
        float[] transl = new float[2];
        transl[0] = (this.insetLeft + 20.0F - this.cropLeft * scale);
        transl[1] = (this.insetTop + 20.0F - this.cropTop * scale);
        
        float slackX = getWidth() - (this.insetLeft + 20.0F) - (this.insetRight + 20.0F) - getCropWidth() * scale;
        if (slackX > 0.0F) {
          transl[0] += slackX / 2.0F;
        }
        
        float slackY = getHeight() - (this.insetTop + 20.0F) - (this.insetBottom + 20.0F) - getCropHeight() * scale;
        if (slackY > 0.0F) {
          transl[1] += slackY / 2.0F;
        }
        
        this.imageMatrix.postTranslate(transl[0], transl[1]);
        
        this.fitted = true;
        invalidate();
      }
    } else {
      super.fitCropToView();
    }
  }
  

  
  @Override
  public final void onTouchDown(float x, float y, float scale)
  {
    // The superclass runs first so that activeMarker reflects this touch; a hit marker takes
    // priority over crop dragging.
    super.onTouchDown(x, y, scale);
    if ((this.cropEnabled) && (this.activeMarker == null))
    {
      this.cropPoints[0] = x;
      this.cropPoints[1] = y;
      this.cropPoints[2] = this.cropLeft;
      this.cropPoints[3] = this.cropTop;
      this.cropPoints[4] = this.cropRight;
      this.cropPoints[5] = this.cropBottom;
      // The touch and the crop edges are mapped together, so the grab distance of 20 density units
      // is measured in screen space whatever the zoom.
      this.imageMatrix.mapPoints(this.cropPoints);
      
      this.snapX = -1;
      this.snapY = -1;
      
      float touchX = this.cropPoints[0];
      float touchY = this.cropPoints[1];
      float left = this.cropPoints[2];
      float right = this.cropPoints[4];
      float top = this.cropPoints[3];
      float bottom = this.cropPoints[5];
      float grabDistance = 20.0F * this.density;
      // The else-if means that when both vertical edges are within reach, as with a very narrow
      // crop, the left edge wins; the same holds for top over bottom.
      if (Math.abs(touchX - left) < grabDistance)
      {
        this.snapX = 1;
        this.touchOffset[0] = (touchX - left);
      }
      else if (Math.abs(touchX - right) < grabDistance)
      {
        this.snapX = 2;
        this.touchOffset[0] = (touchX - right);
      }
      if (Math.abs(touchY - top) < grabDistance)
      {
        this.snapY = 1;
        this.touchOffset[1] = (touchY - top);
      }
      else if (Math.abs(touchY - bottom) < grabDistance)
      {
        this.snapY = 2;
        this.touchOffset[1] = (touchY - bottom);
      }
    }
  }
  
  @Override
  public final void onTouchMove(float touchX, float touchY, float scaleX, float scaleY, float angle)
  {
    // The superclass call also invalidates, which redraws the crop changes made below.
    super.onTouchMove(touchX, touchY, scaleX, scaleY, angle);
    if ((this.snapX != -1) || (this.snapY != -1))
    {
      if (this.snapX == 1) {
        // The clamp keeps the edges at least minCropSize apart: with cropRight 100 and minCropSize
        // 10, a touch at 95 sets cropLeft to min(95, 90) = 90.
        this.cropLeft = Math.min(touchX, this.cropRight - this.minCropSize);
      }
      if (this.snapX == 2) {
        this.cropRight = Math.max(touchX, this.cropLeft + this.minCropSize);
      }
      if (this.snapY == 1) {
        this.cropTop = Math.min(touchY, this.cropBottom - this.minCropSize);
      }
      if (this.snapY == 2) {
        this.cropBottom = Math.max(touchY, this.cropTop + this.minCropSize);
      }
    }
  }
  
  @Override
  public final void onTouchUp(float x, float y)
  {
    super.onTouchUp(x, y);
    // Clearing the snaps stops later moves from dragging an edge until a new touch-down grabs one.
    this.snapX = -1;
    this.snapY = -1;
  }
  
  public void setCropBottom(float bottom)
  {
    this.cropBottom = bottom;
  }
  
  /**
   * Redraws only when the flag actually changes.
   */
  public void setCropEnabled(boolean enabled)
  {
    if (enabled != this.cropEnabled)
    {
      this.cropEnabled = enabled;
      invalidate();
    }
  }
  
  public void setCropLeft(float left)
  {
    this.cropLeft = left;
  }
  
  public void setCropRight(float right)
  {
    this.cropRight = right;
  }
  
  public void setCropTop(float top)
  {
    this.cropTop = top;
  }
  
  public void setMinCropSize(int size)
  {
    this.minCropSize = size;
  }
  
  /**
   * Takes effect on the next fitCropToView, for example through refresh().
   */
  public void setZoomToCrop(boolean zoomToCrop)
  {
    this.zoomToCrop = zoomToCrop;
  }
}
