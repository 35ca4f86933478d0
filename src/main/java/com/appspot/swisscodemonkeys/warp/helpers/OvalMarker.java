/*
 * Draws a marker as an oval centred on its point. The oval has the given width and a fixed height
 * of 22, both scaled.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A representation of an oval marker.
 */
public final class OvalMarker extends ShapeMarker {
  public OvalMarker(float x, float y, String label, float width, float scale) {
    super(x, y, label, width, 22, scale);
  }

  @Override
  protected final void drawBox(Canvas c, float[] coords) {
    // Half the width and height on each side keeps the oval centred on the point, which matches
    // the inherited hit box.
    final RectF oval = new RectF(coords[0] - width / 2, coords[1] - height / 2,
        coords[0] + width / 2, coords[1] + height / 2);
    c.drawOval(oval, paint);
  }
}
