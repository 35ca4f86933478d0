/*
 * Checks how TouchImageView turns touches into bitmap coordinates and how it reacts to two-finger
 * pinches. Each test gets a fresh 400 x 400 view with 100 px left and right borders around a 100 x
 * 50 bitmap. send feeds single-pointer events, and pinch builds a two-pointer gesture by hand.
 * Scaling is judged by reading the view's imageMatrix directly.
 */
package com.appspot.swisscodemonkeys.effects.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchImageViewTest {
  private TouchImageView view;
  /**
   * Handler callbacks in the order they arrive, as strings such as "down50,25".
   */
  private final List<String> calls = new ArrayList<String>();

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    view = new TouchImageView(activity);
    // A 100 x 50 bitmap in a 400 x 400 view with 100 px side insets: scale 2, top 150.
    view.setBorder(100, 0, 100, 0);
    view.setBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
    view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 400, 400);
  }

  private void send(int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
    view.onTouchEvent(event);
    // The event is handed back to the MotionEvent pool once the view has handled it, because the
    // test keeps no reference to it.
    event.recycle();
  }

  /**
   * Rounding to whole pixels keeps float noise from the mapping, such as 49.9999, from breaking
   * the string comparison.
   */
  private String point(String name, float x, float y) {
    return name + Math.round(x) + "," + Math.round(y);
  }

  @Test
  public void tapAndDragArriveInBitmapCoordinates() {
    // Both an ImageTouchListener and a TouchHandler are set, and the expected list shows that the
    // second call does not replace the first.
    view.setTouchHandler(new ImageTouchListener() {
      @Override public void addPoint(float x, float y) { calls.add(point("tap", x, y)); }
      @Override public void onTransform(float dx, float dy, float scale, float x, float y) { }
      @Override public void onScaleChange(float scale, float x, float y) { }
    });
    view.setTouchHandler(new TouchHandler() {
      @Override public void onTouchDown(float x, float y, float scale) {
        calls.add(point("down", x, y));
      }
      @Override public void onTouchMove(float x, float y, float sx, float sy, float angle) {
        calls.add(point("move", x, y));
      }
      @Override public void onTouchUp(float x, float y) { calls.add(point("up", x, y)); }
    });

    // View (200, 200) is bitmap (50, 25).
    send(MotionEvent.ACTION_DOWN, 200, 200);
    send(MotionEvent.ACTION_UP, 200, 200);
    // A press and release without movement reports down and up, then a tap at the same point.
    assertEquals("[down50,25, up50,25, tap50,25]", calls.toString());

    calls.clear();
    // Mapping uses x = (vx - 100) / 2 and y = (vy - 150) / 2, so (120, 160) gives (10, 5), (200,
    // 180) gives (50, 15) and (280, 240) gives (90, 45).
    send(MotionEvent.ACTION_DOWN, 120, 160);
    send(MotionEvent.ACTION_MOVE, 200, 180);
    send(MotionEvent.ACTION_UP, 280, 240);
    // Because the finger moved between down and up, no tap is reported.
    assertEquals("[down10,5, move50,15, up90,45]", calls.toString());
  }

  private void pinch() {
    // The fingers start 40 px apart (180 and 220) and spread to 160 px apart (120 and 280), an
    // outward pinch centred on x = 200.
    pinch(new float[][] {{180, 220}, {150, 250}, {120, 280}});
  }

  private void pinch(float[][] steps) {
    long t = SystemClock.uptimeMillis();
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
    for (int i = 0; i < 2; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
    }
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
    coords[0] = new MotionEvent.PointerCoords();
    coords[1] = new MotionEvent.PointerCoords();
    // The detector follows a pinch only while the fingers keep pressing.
    coords[0].pressure = 1;
    coords[1].pressure = 1;
    // Both fingers stay at y = 200 and only their x changes.
    coords[0].x = steps[0][0];
    coords[0].y = 200;
    coords[1].x = steps[0][1];
    coords[1].y = 200;
    // The first finger goes down with a pointer count of 1. ACTION_POINTER_DOWN then carries index
    // 1 in the action's pointer-index bits, so the detector sees a second finger.
    view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, coords,
        0, 0, 1, 1, 0, 0, 0, 0));
    view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN
        | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    // The first step repeats the down positions, so the spreading starts with the second step. No
    // up event is sent.
    for (float[] step : steps) {
      coords[0].x = step[0];
      coords[1].x = step[1];
      view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, props, coords,
          0, 0, 1, 1, 0, 0, 0, 0));
    }
  }

  @Test
  public void pinchZoomsOnlyWhenScalingIsEnabled() {
    // Copied because the view changes imageMatrix in place, and a plain reference would follow
    // those changes.
    Matrix before = new Matrix(view.imageMatrix);
    // The assertion below expects scaling to be off until setScaleEnabled(true).
    pinch();
    assertTrue(before.equals(view.imageMatrix));

    view.setScaleEnabled(true);
    pinch();
    assertFalse(before.equals(view.imageMatrix));
    // mapRadius(1) gives the matrix's uniform scale factor, so a larger value means zoomed in.
    assertTrue(view.imageMatrix.mapRadius(1) > before.mapRadius(1));
  }

  @Test
  public void pinchEnlargesAnyImageAndShrinksNoneUnderTheMinimumSize() {
    view.setScaleEnabled(true);
    // Even at scale 30 an outward pinch still enlarges the image.
    view.imageMatrix.setScale(30, 30);
    pinch();
    assertTrue(view.imageMatrix.mapRadius(1) > 30);

    view.imageMatrix.setScale(0.2f, 0.2f);
    // The reversed steps bring the fingers together, an inward pinch, and an image already at
    // scale 0.2 is not shrunk further.
    pinch(new float[][] {{120, 280}, {150, 250}, {180, 220}});
    assertEquals(0.2f, view.imageMatrix.mapRadius(1), 1e-4f);
  }
}
