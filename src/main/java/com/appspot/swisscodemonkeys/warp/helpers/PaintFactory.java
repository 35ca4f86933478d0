package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Paints for the markers: white anti-aliased outlines and labels, sized by the display scale.
 */
final class PaintFactory {
  private PaintFactory() {
  }

  static Paint createPaint(float scale) {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.STROKE);
    // At least 1 pixel: scale 0.375 gives 0.75, raised to 1, while scale 2 gives 4. The text size
    // at scale 2 is 24.
    paint.setStrokeWidth(Math.max(1, 2 * scale));
    paint.setTextSize(12 * scale);
    return paint;
  }
}
