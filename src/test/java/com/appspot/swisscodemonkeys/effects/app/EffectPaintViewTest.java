/*
 * Checks that a horizontal drag over EffectPaintView paints on the bitmap it was given, which the
 * view also exposes through the EffectPaintState singleton. The view is laid out at the bitmap's
 * 100 x 100 size, and the test reads touch positions as bitmap pixels.
 */
package com.appspot.swisscodemonkeys.effects.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectPaintViewTest {

  @Test
  public void aStrokeDrawsOnThePaintStatesBitmap() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EffectPaintView view = new EffectPaintView(activity);
    Bitmap canvas = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    canvas.eraseColor(Color.WHITE);
    view.setBitmap(canvas);
    view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 100, 100);
    // setBitmap puts this same instance into the shared state, so pixels read from canvas show
    // what the view painted.
    assertSame(canvas, EffectPaintState.getInstance().bitmap);

    long now = SystemClock.uptimeMillis();
    // The stroke runs along y = 50 from x = 10 to x = 90 in steps of 10.
    view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 50, 0));
    for (int x = 20; x <= 90; x += 10) {
      view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 50, 0));
    }
    view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 50, 0));

    // (50, 50) lies on the stroke and is expected to be red, while (50, 10) is 40 px above it and
    // stays white.
    assertEquals(Color.RED, canvas.getPixel(50, 50));
    assertEquals(Color.WHITE, canvas.getPixel(50, 10));
  }
}
