/*
 * Draws a marker as a thin downward-bulging arc sitting just above its point, with no centre
 * cross, and uses a hit area shifted upward to match that shape.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A representation of an arc-shaped marker.
 */
public final class ArcMarker extends ShapeMarker {

  public ArcMarker(float x, float y, String label, float scale) {
    // The arc is 40 by 17 units before scaling.
    super(x, y, label, 40, 17, scale);
  }

  @Override
  protected final void drawBox(Canvas c, float[] coords) {
      final RectF oval = new RectF(coords[0] - width / 2, coords[1] - height * 2,
          coords[0] + width / 2, coords[1]);
      // The oval spans from two heights above the point down to the point. Sweeping -80 degrees
      // from 130 traces the bottom of the oval, so the curve's lowest point touches the marker
      // position.
      c.drawArc(oval, 130, -80, false, paint);
  }

  @Override
  protected final void drawCross(Canvas canvas, float[] coords) {
    // Don't draw the cross
  }

  @Override
  public final boolean hitTest(float[] touch, float[] position, float[] hitPoint) {
    final float dx = touch[0] - position[0];
    final float dy = touch[1] - position[1];
    // Accepts touches from one full height above the point to half a height below it.
    return Math.abs(dx) < width / 2 && -dy < height && dy < 0.5 * height;
  }
}
