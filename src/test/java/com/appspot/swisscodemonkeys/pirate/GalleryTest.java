/*
 * Robolectric tests of the gallery screen. A saved entry, written the way the effect screen writes
 * it, shows up as a list row whose two thumbnails load in the background. A long press plus
 * confirmation removes both the row and its file. Picking an image hands a downscaled bitmap to
 * the session and opens the marker screen, and back finishes the screen. Shared helpers build
 * solid-colour bitmaps, write entries into the configured gallery directory, and pump the main
 * looper until background work lands. The tests that place entries call AppStart.mediaStore()
 * before writing them and before launching.
 */
package com.appspot.swisscodemonkeys.pirate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.image.ImagePicker;
import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.ThumbnailLoader;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

  /**
   * Fills every pixel with one colour, so any single pixel can later be compared against that
   * colour.
   */
  static Bitmap solid(int width, int height, int color) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  /** Saves an entry as the effect screen does: both pictures in the media store, then its file. */
  static File placeEntry(int originalColor, int resultColor) throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    String dir = BaseApplication.getConfig().galleryDir;
    // Both pictures go into the media store first, because the entry file stores only their URIs.
    Uri original = ImagePicker.insertImageRecord(context, solid(40, 30, originalColor), dir, "orig");
    Uri result = ImagePicker.insertImageRecord(context, solid(40, 30, resultColor), dir, "pirate");
    // The file name carries the current time so it lands in the gallery directory the screen
    // lists.
    File file = new File(dir, "warp_" + System.currentTimeMillis());
    FileOutputStream out = new FileOutputStream(file);
    // The original becomes the left image and the result becomes the right one; the first test
    // checks exactly that pairing (red left, blue right).
    out.write(WarpProto.newBuilder().setLeftImage(original.toString())
        .setRightImage(result.toString()).build().toByteArray());
    out.close();
    return file;
  }

  /**
   * Tries up to 2000 times with 5 ms sleeps, about ten seconds, running posted main-looper tasks
   * between tries. On timeout it returns quietly, so callers assert the condition again
   * afterwards.
   */
  static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
    for (int i = 0; i < 2000 && !done.call(); i++) {
      Thread.sleep(5);
      ShadowLooper.idleMainLooper();
    }
  }

  /** Whether the view shows the colour, give or take what JPEG does to it. */
  static boolean shows(ImageView view, int color) {
    // One pixel near the corner is enough for a solid fill. The tolerance of under 10 per channel
    // absorbs JPEG colour drift, for example red arriving as (250, 3, 0).
    int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    return Math.abs(Color.red(pixel) - Color.red(color)) < 10
        && Math.abs(Color.green(pixel) - Color.green(color)) < 10
        && Math.abs(Color.blue(pixel) - Color.blue(color)) < 10;
  }

  @Test
  public void listsASavedEntryWithItsTwoPicturesAndTheExample() throws Exception {
    AppStart.mediaStore();
    placeEntry(Color.RED, Color.BLUE);
    Activity gallery = AppStart.launch();
    final ListView list = (ListView) gallery.findViewById(R.id.galleryList);

    // Two rows: the placed entry at position 0, and the built-in example last at position 1.
    assertEquals(2, list.getAdapter().getCount());
    ThumbnailLoader example = (ThumbnailLoader) list.getAdapter().getItem(1);
    assertEquals(Integer.valueOf(com.appspot.swisscodemonkeys.pirate.R.drawable.example1),
        example.getMediaId());

    // Builds row 0 straight from the adapter with a throwaway parent, so its thumbnails start
    // loading without the list laying out.
    View row = list.getAdapter().getView(0, null, new FrameLayout(gallery));
    final ImageView left = (ImageView) row.findViewById(R.id.thumbnail_left);
    final ImageView right = (ImageView) row.findViewById(R.id.thumbnail_right);
    // The placeholders show until both pictures have loaded.
    waitFor(() -> shows(left, Color.RED) && shows(right, Color.BLUE));
    assertTrue(shows(left, Color.RED));
    assertTrue(shows(right, Color.BLUE));
  }

  @Test
  public void longPressAndConfirmDeletesTheEntry() throws Exception {
    AppStart.mediaStore();
    File entry = placeEntry(Color.RED, Color.BLUE);
    Activity gallery = AppStart.launch();
    final ListView list = (ListView) gallery.findViewById(R.id.galleryList);
    assertEquals(2, list.getAdapter().getCount());

    // Invokes the long-click listener directly for position 0; the view argument is unused here,
    // so null is passed.
    list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Deletion finishes asynchronously, so the test waits until only the example row remains.
    waitFor(() -> list.getAdapter().getCount() == 1);

    assertFalse(entry.exists());
    assertEquals(1, list.getAdapter().getCount());
  }

  @Test
  public void aPickedImageOpensTheMarkerScreenWithIt() throws Exception {
    final Activity gallery = AppStart.launch();
    File photo = new File(gallery.getCacheDir(), "picked.jpg");
    FileOutputStream out = new FileOutputStream(photo);
    // An 800 x 600 JPEG in the cache directory stands in for the photo the user picks.
    solid(800, 600, Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 90, out);
    out.close();

    gallery.findViewById(R.id.primaryButton).performClick();
    // The primary button launches a chooser for a result; its intent is the one the result is
    // later delivered against.
    IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
    // Drains the same chooser launch from the plain started-activity queue, so the later peek
    // finds the next screen instead.
    shadowOf(gallery).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
    shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(photo)));

    final Intent[] next = new Intent[1];
    // Peek does not remove the intent, so polling can repeat until an intent with an explicit
    // component, the marker screen, appears.
    waitFor(() -> (next[0] = shadowOf(gallery).peekNextStartedActivity()) != null
        && next[0].getComponent() != null);
    assertEquals(PirateMarkerActivity.class.getName(), next[0].getComponent().getClassName());
    Bitmap session = ((BaseApplication) gallery.getApplication()).getSession().getBitmap();
    // Loaded at most 640 pixels on its longer side.
    assertEquals(400, session.getWidth());
    assertEquals(300, session.getHeight());
    // The centre pixel is checked loosely because JPEG shifts the pure green slightly.
    int pixel = session.getPixel(200, 150);
    assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50);
  }

  @Test
  public void backWithNoExitAdDueFinishesTheGallery() throws Exception {
    Activity gallery = AppStart.launch();
    // With no exit ad due, back finishes the gallery directly instead of showing an ad first.
    gallery.onBackPressed();
    assertTrue(gallery.isFinishing());
  }
}
