/*
 * Draws a scaled, draggable marker as a rectangle with a centre cross and an optional label below
 * it. Subclasses change the shape by overriding drawBox, drawCross or hitTest. The marker's
 * position lives in coords, which moveTo updates and getPosition exposes. Drawing uses the screen
 * coordinates passed in, rotating around them when angle is nonzero.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;

/**
 * A basic dragable shape marker.
 */
public class ShapeMarker implements Marker {
  /** X and Y coordinates of the control point represented by the marker. */
  protected float coords[] = new float[2];
  /**
   * These defaults are replaced by the public constructor with scaled values.
   */
  protected float width = 40;
  protected float height = 40;
  protected float angle = 0.0f;

  /**
   * Holds the setup shared by all markers. The public constructor calls it and then sets the size.
   */
  private ShapeMarker(float x, float y, String label, float scale) {
    coords[0] = x;
    coords[1] = y;
    this.label = label;
    this.paint = PaintFactory.createPaint(scale);
    this.outlinePaint = PaintFactory.createPaint(scale);
    outlinePaint.setColor(Color.BLACK);
    // Example: at scale 1.5 the stroke is max(1, 3) * 2 = 6, and at scale 0.25 the floor of 1
    // gives 2.
    outlinePaint.setStrokeWidth(Math.max(1.0f, 2 * scale) * 2);
    this.scale = scale;
  }

  protected Paint paint;
  protected Paint outlinePaint;
  protected String label;
  protected final float scale;

  public ShapeMarker(float x, float y, String label, float width, float height, float scale) {
    this(x, y, label, scale);
    // Example: a width of 40 at scale 2 becomes 80 screen units.
    this.width = width * scale;
    this.height = height * scale;
  }

  public final void setHighlighted(boolean value) {
    paint.setColor(value ? Color.WHITE : Color.RED);
  }

  @Override
  public final void draw(Canvas canvas, Matrix tmMatrix, float[] screenCoords, float z, boolean showLabel) {
    // The rotation happens around the screen point: translate there, rotate, then translate back.
    // Each save here is matched by the restore at the end.
    final boolean hasAngle = angle != 0;
    if (hasAngle) {
      canvas.save(Canvas.MATRIX_SAVE_FLAG);
      canvas.translate(screenCoords[0], screenCoords[1]);
      canvas.rotate(angle);
      canvas.translate(-screenCoords[0], -screenCoords[1]);
    }
    drawBox(canvas, screenCoords);
    drawCross(canvas, screenCoords);
    if (showLabel && label != null) {
      paint.setStyle(Style.FILL);
      // Centres the label horizontally and places its baseline one text height below the bottom
      // edge of the box.
      final float labelWidth = paint.measureText(label);
      final float fontHeight = paint.getTextSize();
      canvas.drawText(label,
          screenCoords[0] - labelWidth / 2, screenCoords[1] + fontHeight + height / 2, paint);
      // The paint goes back to STROKE so later outline drawing with it is not filled.
      paint.setStyle(Style.STROKE);
    }
    if (hasAngle) {
      canvas.restore();
    }
  }

  @Override
  public final void moveTo(float x, float y) {
    coords[0] = x;
    coords[1] = y;
  }

  @Override
  public final boolean isVisible() {
    return true;
  }

  @Override
  public boolean hitTest(float[] touch, float[] position, float[] hitPoint) {
    final float dx = touch[0] - position[0];
    final float dy = touch[1] - position[1];
    // The touch counts as a hit only inside the box centred on the position, with both bounds
    // strict.
    return Math.abs(dx) < width / 2 && Math.abs(dy) < height / 2;
  }

  protected void drawBox(Canvas c, float[] coords) {
      float top = coords[1] - height / 2;
      float bottom = coords[1] + height / 2;
      c.drawRect(coords[0] - width / 2, top, coords[0] + width / 2, bottom, paint);
  }

  protected void drawCross(Canvas canvas, float[] coords) {
      // The cross arms are 5 units each way, scaled, so at scale 2 the lines are 20 units long.
      final float lineSize = 5 * scale;
      canvas.drawLine(coords[0] - lineSize,
          coords[1], coords[0] + lineSize, coords[1], paint);
      canvas.drawLine(coords[0], coords[1] - lineSize,
          coords[0], coords[1] + lineSize, paint);
  }

  @Override
  public final void setSelected(boolean selected) {
  }

  @Override
  public final void attach(MoveMarkerView moveMarkerView) {
  }

  @Override
  public final float[] getPosition() {
    // Returns the live array, so later moveTo calls change what callers already hold.
    return coords;
  }
}
