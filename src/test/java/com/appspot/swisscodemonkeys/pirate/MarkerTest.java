/*
 * Robolectric tests of the marker screen. Each test starts from a fresh session holding a grey 640
 * x 880 photo and no layout, so the screen fits the default face to the photo and shows four
 * markers. Touches are given in image coordinates and mapped through the crop view's image matrix
 * to screen coordinates before dispatch. Confirm either rejects a crop that is too small with a
 * toast and stays, or crops the session bitmap, rewrites the layout in cropped coordinates and
 * opens the effect screen.
 */
package com.appspot.swisscodemonkeys.pirate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.helpers.CroppableMoveMarkerView;
import com.appspot.swisscodemonkeys.warp.helpers.Marker;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;
import com.appspot.swisscodemonkeys.warp.tool.EditorTool;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkerTest {
  private EditorTool session;
  private PirateMarkerActivity marker;
  private CroppableMoveMarkerView cropView;

  @Before
  public void openWithAPhoto() {
    session = ((BaseApplication) RuntimeEnvironment.getApplication()).getSession();
    // Twice the default face's 320 x 440; no face is found here, so the default face is used.
    session.setBitmap(GalleryTest.solid(640, 880, Color.GRAY));
    // A null layout makes the activity compute a layout from the photo rather than reuse an
    // earlier one.
    session.setSettings((WarpLayout) null);
    // setup() runs create, start and resume, so the crop view and its matrix exist before any test
    // touches them.
    marker = Robolectric.buildActivity(PirateMarkerActivity.class).setup().get();
    cropView = (CroppableMoveMarkerView) marker.findViewById(R.id.cropView);
  }

  /**
   * Half a pixel of slack covers float rounding through the matrices.
   */
  private static void assertAt(float x, float y, float[] point) {
    assertEquals(x, point[0], 0.5f);
    assertEquals(y, point[1], 0.5f);
  }

  @Test
  public void showsTheFourMarkersAtTheDefaultFaceFittedToThePhoto() {
    List<Marker> markers = session.getOutput().getThumbnails();
    assertEquals(4, markers.size());
    // The first two markers share y 368 as the eyes; the last two lie on x 320, the photo's centre
    // line, further down.
    assertAt(224, 368, markers.get(0).getPosition());
    assertAt(406, 368, markers.get(1).getPosition());
    assertAt(320, 566, markers.get(2).getPosition());
    assertAt(320, 704, markers.get(3).getPosition());
    assertTrue(marker.findViewById(R.id.confirmButton).isEnabled());
  }

  private void touch(int action, float[] imagePoint) {
    // Cloned so the caller's image-space array is not overwritten by the in-place mapping.
    float[] screen = imagePoint.clone();
    // The view takes screen coordinates, so image points go through the same matrix the view draws
    // with.
    cropView.imageMatrix.mapPoints(screen);
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, screen[0], screen[1], 0);
    cropView.onTouchEvent(event);
    event.recycle();
  }

  @Test
  public void draggingTheLeftEyeMovesItInTheSessionLayout() {
    // Pressing exactly on the left eye picks that marker; the two moves then drag it in steps to
    // (254, 393).
    touch(MotionEvent.ACTION_DOWN, new float[] {224, 368});
    touch(MotionEvent.ACTION_MOVE, new float[] {240, 380});
    touch(MotionEvent.ACTION_MOVE, new float[] {254, 393});
    touch(MotionEvent.ACTION_UP, new float[] {254, 393});
    // The crop origin is read before confirming, since the saved layout is shifted by it.
    int left = Math.round(cropView.cropLeft);
    int top = Math.round(cropView.cropTop);

    marker.findViewById(R.id.confirmButton).performClick();

    // The layout is now in the cropped picture's coordinates.
    WarpLayout layout = session.getSettings();
    // Point A is the dragged eye at (254, 393) shifted by the crop origin. Point B is the right
    // eye, untouched at (406, 368), shifted the same way.
    assertAt(254 - left, 393 - top, layout.pointA);
    assertAt(406 - left, 368 - top, layout.pointB);
  }

  @Test
  public void confirmWithATooSmallCropShowsWhyAndStays() {
    // Narrows the crop to 20 pixels wide, below what confirm accepts.
    cropView.setCropRight(cropView.cropLeft + 20);
    marker.findViewById(R.id.confirmButton).performClick();

    assertEquals(marker.getString(R.string.cropTooSmall), ShadowToast.getTextOfLatestToast());
    assertFalse(marker.isFinishing());
    // A null here means confirm started no activity.
    assertEquals(null, shadowOf(marker).getNextStartedActivity());
  }

  @Test
  public void confirmWithAGoodCropOpensTheEffectScreen() {
    // The width is measured before confirming; the cropped session bitmap must come out exactly
    // that wide.
    int width = Math.round(cropView.cropRight - cropView.cropLeft);
    marker.findViewById(R.id.confirmButton).performClick();

    Intent next = shadowOf(marker).getNextStartedActivity();
    assertEquals(PirateEffectActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(marker.isFinishing());
    assertEquals(width, session.getBitmap().getWidth());
  }
}
