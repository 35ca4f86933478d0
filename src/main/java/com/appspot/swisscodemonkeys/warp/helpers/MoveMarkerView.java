/*
 * Shows an image and lets the user pick and drag markers, registering itself as its own touch
 * handler. onTouchDown selects the marker whose hit test passes at the smallest distance,
 * onTouchMove moves that marker through updateTouchPoint, and onTouchUp deselects it. onDraw
 * paints the subclass overlay, then every marker, then for the active marker a lens circle above
 * the finger filled with the bitmap through a shader, with the marker redrawn raised into the
 * lens. markerOffset, set on touch-down, keeps the marker at the same distance from the finger
 * during a drag. The lens shader is created in setBitmap.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.appspot.swisscodemonkeys.effects.app.TouchHandler;
import com.appspot.swisscodemonkeys.effects.app.TouchImageView;
import com.appspot.swisscodemonkeys.warp.CropHandler;

import java.util.ArrayList;
import java.util.List;

public class MoveMarkerView extends TouchImageView implements TouchHandler {
    private static final String TAG = MoveMarkerView.class.getSimpleName();
    private Paint lensPaint;
    private Paint lensBorderPaint;

    private BitmapShader lensShader;
    protected Marker activeMarker;
    private boolean drawMarkers = true;
    private Matrix lensMatrix;
    protected List<Marker> markers;
    private Paint markerPaint;
    /**
     * Gap between the mapped touch and the grabbed marker's hit point, written on touch-down and
     * subtracted from every later touch so that the marker does not jump under the finger.
     */
    protected float[] markerOffset = new float[2];
    private float[] markerPoint = new float[2];
    private float[] markerCenter = new float[2];
    protected float[] mappedTouch;
    private float[] clipMin = new float[2];
    private float[] clipMax = new float[2];
    /**
     * Notified through onCancel each time the active marker moves.
     */
    private CropHandler markerPresenter;
    /**
     * Last marker that was added or selected; a touch that hits nothing leaves it unchanged.
     */
    protected Marker previousMarker;
    protected float[] rawTouch;

    public MoveMarkerView(Context context) {
        this(context, null);
    }

    public MoveMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rawTouch = new float[2];
        this.mappedTouch = new float[2];
        this.lensMatrix = new Matrix();
        this.lensPaint = new Paint();
        this.markers = new ArrayList<Marker>();
        this.lensBorderPaint = new Paint();

        this.lensBorderPaint.setColor(Color.WHITE);
        this.lensBorderPaint.setStyle(Paint.Style.STROKE);
        this.lensBorderPaint.setStrokeWidth(2.0F * this.density);
        this.lensBorderPaint.setAntiAlias(true);
        this.markerPaint = new Paint();
        this.markerPaint.setColor(Color.BLACK);
        setTouchHandler(this);
    }

    private void drawMarker(Canvas canvas, Marker marker, boolean wasActive) {
        this.markerPoint[0] = marker.getPosition()[0];
        this.markerPoint[1] = marker.getPosition()[1];
        this.imageMatrix.mapPoints(this.markerPoint);
        if (wasActive) {
            // Raises the active marker by 75 density units, the same lensOffset used in onDraw, so
            // it sits at the centre of the lens circle.
            this.markerPoint[1] -= 150.0F * this.density / 2.0F;
        }
        marker.draw(canvas, this.imageMatrix, this.markerPoint, this.imageMatrix.mapRadius(1.0F), wasActive);
    }

    private void updateTouchPoint(float x, float y) {
        this.rawTouch[0] = x;
        this.rawTouch[1] = y;
        this.mappedTouch[0] = x;
        this.mappedTouch[1] = y;
        // The touch is mapped, the grab offset is removed in that space, and the result is passed
        // through mapToImage before moveTo receives it.
        this.imageMatrix.mapPoints(this.mappedTouch);
        this.markerPoint[0] = (this.mappedTouch[0] - this.markerOffset[0]);
        this.markerPoint[1] = (this.mappedTouch[1] - this.markerOffset[1]);
        mapToImage(this.markerPoint);
        if (this.activeMarker != null) {
            this.activeMarker.moveTo(this.markerPoint[0], this.markerPoint[1]);
            if (this.markerPresenter != null) {
                this.markerPresenter.onCancel();
            }
            invalidate();
        }
    }

    @Override
    public void onTouchUp(float x, float y) {
        if (this.activeMarker != null) {
            this.activeMarker.setSelected(false);
            this.activeMarker = null;
        }
        invalidate();
    }

    @Override
    public void onTouchDown(float x, float y, float scale) {
        // This runs before activeMarker is replaced, so it moves whatever marker is still active;
        // after a touch-up that is none.
        updateTouchPoint(x, y);
        float touchX = this.rawTouch[0];
        float touchY = this.rawTouch[1];
        float[] offset = this.markerOffset;

        Marker closestMarker = null;
        float closestDistance = Float.MAX_VALUE;
        float[] position = new float[2];
        float[] hitPoint = new float[2];
        float[] touch = {touchX, touchY};
        this.imageMatrix.mapPoints(touch);

        // Walk backwards so that on equal distance the marker drawn last wins.
        for (int i = this.markers.size() - 1; i >= 0; i--) {
            Marker marker = this.markers.get(i);
            position[0] = marker.getPosition()[0];
            position[1] = marker.getPosition()[1];
            this.imageMatrix.mapPoints(position);
            hitPoint[0] = position[0];
            hitPoint[1] = position[1];
            // hitPoint starts at the marker's mapped position and hitTest may adjust it; both the
            // distance and the grab offset are measured from the value it leaves.
            if (marker.hitTest(touch, position, hitPoint)) {
                float distance = distance(hitPoint[0], hitPoint[1], touch[0], touch[1]);
                if (distance < closestDistance) {
                    // The offset is overwritten whenever a closer marker is found, so after the
                    // loop it belongs to the chosen marker.
                    if (offset != null) {
                        offset[0] = touch[0] - hitPoint[0];
                        offset[1] = touch[1] - hitPoint[1];
                    }
                    closestMarker = marker;
                    closestDistance = distance;
                }
            }
        }

        // Deselects the old marker before selecting the new one; if nothing was hit,
        // previousMarker ends up as the old active marker.
        if (this.activeMarker != null) {
            this.previousMarker = this.activeMarker;
            this.activeMarker.setSelected(false);
        }
        this.activeMarker = closestMarker;
        if (this.activeMarker != null) {
            this.previousMarker = this.activeMarker;
            this.activeMarker.setSelected(true);
        }
        invalidate();
    }

    @Override
    public void onTouchMove(float touchX, float touchY, float scaleX, float scaleY, float angle) {
        updateTouchPoint(touchX, touchY);
        invalidate();
    }

    public final void addMarker(Marker marker) {
        this.markers.add(marker);
        marker.attach(this);
        this.previousMarker = marker;
    }

    protected void drawOverlay(Canvas canvas) {
    }

    public final void clearMarkers() {
        this.markers.clear();
    }

    @Override
    protected final void onGestureReset() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.drawMarkers) {
            drawOverlay(canvas);
            for (Marker marker : this.markers) {
                drawMarker(canvas, marker, false);
            }
            if ((this.activeMarker != null) && (this.activeMarker.isVisible())) {
                float lensOffset = 75.0F * this.density;
                float lensRadius = 100.0F * this.density / 2.0F;
                // The shader uses the image matrix shifted up by lensOffset, the same shift given
                // to the circle, so the lens shows the image under the marker at the same scale,
                // lifted above the finger.
                this.lensMatrix.set(this.imageMatrix);
                this.lensMatrix.postTranslate(0.0F, -lensOffset);
                this.lensShader.setLocalMatrix(this.lensMatrix);
                this.markerCenter[0] = this.activeMarker.getPosition()[0];
                this.markerCenter[1] = this.activeMarker.getPosition()[1];
                this.imageMatrix.mapPoints(this.markerCenter);
                // A black disc is painted first, so lens areas outside the image show black.
                canvas.drawCircle(this.markerCenter[0], this.markerCenter[1] - lensOffset, lensRadius, this.markerPaint);
                canvas.save(Canvas.CLIP_SAVE_FLAG);
                this.clipMin[0] = 0.0F;
                this.clipMin[1] = 0.0F;
                this.clipMax[0] = this.bitmap.getWidth();
                this.clipMax[1] = this.bitmap.getHeight();
                this.imageMatrix.mapPoints(this.clipMin);
                this.imageMatrix.mapPoints(this.clipMax);
                // The clip is the image's mapped bounds shifted up with the lens, which keeps the
                // clamped edge pixels of the shader from being smeared across the lens.
                canvas.clipRect(this.clipMin[0], this.clipMin[1] - lensOffset, this.clipMax[0], this.clipMax[1] - lensOffset);
                canvas.drawCircle(this.markerCenter[0], this.markerCenter[1] - lensOffset, lensRadius, this.lensPaint);
                canvas.restore();
                drawMarker(canvas, this.activeMarker, true);
                // The border goes last so that it stays on top of both the lens image and the
                // raised marker.
                canvas.drawCircle(this.markerCenter[0], this.markerCenter[1] - lensOffset, lensRadius, this.lensBorderPaint);
            }
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        super.setBitmap(bitmap);
        // Rebuilt for every new bitmap; CLAMP repeats edge pixels, which the clip in onDraw hides.
        this.lensShader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.lensPaint.setShader(this.lensShader);
    }

    /**
     * Turns off the overlay, markers and lens together, and redraws only on a change.
     */
    public void setDrawMarkers(boolean v) {
        if (this.drawMarkers != v) {
            this.drawMarkers = v;
            invalidate();
        }
    }

    public void setLensBorderPaint(int color, float strokeWidth) {
        this.lensBorderPaint.setColor(color);
        this.lensBorderPaint.setStrokeWidth(strokeWidth);
    }

    public void setMarkerPresenter(CropHandler handler) {
        markerPresenter = handler;
    }
}
