/*
 * Drives PirateEffectActivity against the application's shared MultiPointTool session. The session
 * is given a plain gray 320 x 440 photo and the default warp layout, so each overlay shows up as a
 * non-gray pixel at a known place. Buttons are clicked through their views, and results are read
 * from the controller's game state, its output bitmap and the session's modified flag. The save
 * test follows the whole path: saving writes a gallery entry and media records and starts the
 * share screen, and the gallery list then reopens the entry with its layers.
 */
package com.appspot.swisscodemonkeys.pirate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.helpers.DefaultSettings;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;
import com.appspot.swisscodemonkeys.warp.tool.MultiPointTool;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTest {
  /**
   * The application-wide session that the activity also reads; the tests set it up before building
   * the activity and inspect it afterwards.
   */
  private MultiPointTool session;
  private PirateEffectActivity effect;

  @Before
  public void openWithAKnownFace() {
    AppStart.mediaStore();
    session = (MultiPointTool) ((BaseApplication) RuntimeEnvironment.getApplication()).getSession();
    // A plain photo laid out as the default face.
    session.setBitmap(GalleryTest.solid(320, 440, Color.GRAY));
    session.setSettings(new WarpLayout(DefaultSettings.DEFAULTS));
    // items holds the layers loaded from a gallery entry; it is cleared so that nothing from an
    // earlier entry is carried in.
    session.items = null;
    // Built after the session is set, so the activity opens on this photo and layout.
    effect = Robolectric.buildActivity(PirateEffectActivity.class).setup().get();
  }

  private int pixel(int x, int y) {
    // Reads the overlay output instead of the view, so the check does not depend on screen
    // scaling.
    return effect.controller.overlays.outputBitmap.getPixel(x, y);
  }

  private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
    GalleryTest.waitFor(done);
  }

  @Test
  public void eyepatchAndHatGoOverThePhoto() {
    // The eyepatch is over the left eye from the start; there is no hat yet.
    assertNotEquals(Color.GRAY, pixel(112, 184));
    assertEquals(Color.GRAY, pixel(160, 20));
    assertEquals(Color.GRAY, pixel(300, 184));

    effect.findViewById(R.id.hat).performClick();
    assertNotEquals(Color.GRAY, pixel(160, 20));
    // The screen shows the output.
    assertTrue(effect.controller.overlays.outputBitmap.sameAs(
        ((com.appspot.swisscodemonkeys.effects.app.TouchImageView) effect.findViewById(R.id.image))
            .getBitmap()));
  }

  @Test
  public void hatChangesTheHat() {
    PirateGameState state = effect.controller.gameState;
    assertEquals("<none>", state.getPatternName(2));
    effect.findViewById(R.id.hat).performClick();
    assertEquals("HAT1", state.getPatternName(2));
    int first = pixel(160, 20);
    effect.findViewById(R.id.hat).performClick();
    assertEquals("HAT2", state.getPatternName(2));
    assertNotEquals(first, pixel(160, 20));
    // The change marks the session modified, which is what later makes the back button ask.
    assertTrue(effect.controller.session.modified);
  }

  @Test
  public void randomizeKeepsItsScarsWithinItsLimits() throws Exception {
    final PirateGameState state = effect.controller.gameState;
    for (int round = 0; round < 3; round++) {
      effect.findViewById(R.id.randomize).performClick();
      // The result may arrive after the click returns, so the test waits for at least 8. The exact
      // check below then also catches more than 8.
      waitFor(() -> state.stitches.size() >= 8);
      int size = state.stitches.size();
      assertEquals("scars", 8, size);
      for (com.appspot.swisscodemonkeys.warp.render.WarpLayer scar : state.stitches) {
        // The layer's name is the failure message; randomize must not place hats or beards.
        assertTrue(scar.info.name, !scar.info.name.startsWith("HAT")
            && !scar.info.name.startsWith("BEARD"));
      }
    }
  }

  @Test
  public void aTapOnTheFaceAddsOneOverlayThere() {
    com.appspot.swisscodemonkeys.effects.app.TouchImageView image =
        (com.appspot.swisscodemonkeys.effects.app.TouchImageView) effect.findViewById(R.id.image);
    PirateGameState state = effect.controller.gameState;
    // The bitmap point (215, 235) is mapped through imageMatrix to view coordinates, because the
    // view takes touches in screen space.
    float[] cheek = {215, 235};
    image.imageMatrix.mapPoints(cheek);
    long now = android.os.SystemClock.uptimeMillis();
    image.onTouchEvent(android.view.MotionEvent.obtain(now, now,
        android.view.MotionEvent.ACTION_DOWN, cheek[0], cheek[1], 0));
    image.onTouchEvent(android.view.MotionEvent.obtain(now, now,
        android.view.MotionEvent.ACTION_UP, cheek[0], cheek[1], 0));

    assertEquals(1, state.stitches.size());
    // The new overlay's shape must lie entirely inside the face outline.
    assertTrue(PirateGameState.faceOutline.containsPolygon(state.stitches.get(0).createShape()));
    assertNotEquals(Color.GRAY, pixel(215, 235));
    assertTrue(effect.controller.session.modified);
  }

  @Test
  public void saveWritesTheEntryWhichTheGalleryListsAndReopensWithItsLayers() throws Exception {
    effect.findViewById(R.id.hat).performClick();
    effect.findViewById(R.id.save_and_share).performClick();
    final java.io.File gallery = new java.io.File(BaseApplication.getConfig().galleryDir);
    // Saving finishes later; the modified flag clearing marks its end.
    waitFor(() -> !effect.controller.session.modified);
    assertFalse(effect.controller.session.modified);
    // The save leaves exactly one file starting with "warp_" in the gallery folder.
    String[] entries = gallery.list((dir, name) -> name.startsWith("warp_"));
    assertEquals(1, entries.length);
    android.database.Cursor images = effect.getContentResolver().query(
        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    assertEquals(2, images.getCount());
    assertEquals(chooser.ShareActivity.class.getName(),
        shadowOf(effect).getNextStartedActivity().getComponent().getClassName());

    // Same application and media provider, so mediaStore inside launch does not register it again.
    final android.app.Activity list = AppStart.launch();
    android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.galleryList);
    assertEquals(2, rows.getAdapter().getCount());
    // Cleared so the checks below prove that opening the entry restored the layers.
    session.items = null;
    rows.performItemClick(null, 0, 0);
    final android.content.Intent[] opened = new android.content.Intent[1];
    waitFor(() -> (opened[0] = shadowOf(list).getNextStartedActivity()) != null);
    assertEquals(PirateEffectActivity.class.getName(), opened[0].getComponent().getClassName());
    assertEquals(2, session.items.size());
    assertEquals("EYEPATCH", session.items.get(0).info.name);
    // Layers come back in order: the eyepatch from the start, then the hat added before saving.
    assertEquals("HAT1", session.items.get(1).info.name);
  }

  @Test
  public void startOverOpensTheMarkerScreen() {
    effect.findViewById(R.id.start_over).performClick();
    assertEquals(PirateMarkerActivity.class.getName(),
        shadowOf(effect).getNextStartedActivity().getComponent().getClassName());
    assertTrue(effect.isFinishing());
    // Start over also clears the session's layers.
    assertEquals(null, session.items);
  }

  @Test
  public void backWithChangesAsksAndDiscardFinishes() {
    effect.onBackPressed();
    // Without changes, back finishes at once.
    assertTrue("no changes yet", effect.isFinishing());

    // Builds a fresh activity, since the first one is already finishing.
    openWithAKnownFace();
    // Adding a beard gives the session a change, so back now shows the exit dialog.
    effect.findViewById(R.id.beard).performClick();
    effect.onBackPressed();
    assertFalse(effect.isFinishing());
    android.app.AlertDialog dialog =
        (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertEquals(effect.getString(R.string.exitDialogPositive),
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals(effect.getString(R.string.exitDialogNeutral),
        dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).getText().toString());
    // The negative button discards the changes, and the activity finishes once the looper has run
    // the click.
    dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertTrue(effect.isFinishing());
  }
}
