/*
 * Exercises the SCMActivity base and the library's helpers under Robolectric: dialogs shown
 * through ViewRegistrar, lifecycle callbacks, the rate prompt's timing across app starts,
 * ImageDownloader and BackgroundTask. The asynchronous tests hand results from a worker to the
 * main looper. They poll with waitForMainThread, which idles the looper until an AtomicReference
 * fills. A null result is stored as the string "null" so that it still ends the wait.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonLibraryTest {

  public static class HostActivity extends SCMActivity {
  }

  /** Runs the main looper until the background work has posted its result. */
  private static void waitForMainThread(AtomicReference<?> until) throws InterruptedException {
    // Runs at most 1000 rounds of 10 ms, about 10 seconds. On timeout it returns quietly, and the
    // caller's assertions fail on the empty reference.
    for (int i = 0; i < 1000 && until.get() == null; i++) {
      Thread.sleep(10);
      // Idling runs whatever was queued on the main looper, which is where the callbacks set the
      // reference.
      ShadowLooper.idleMainLooper();
    }
  }

  @Test
  public void dialogShownThroughViewRegistrarIsGoneAfterDestroy() {
    ActivityController<HostActivity> controller =
        Robolectric.buildActivity(HostActivity.class).setup();
    ViewRegistrar registrar = controller.get();
    Dialog dialog = new Dialog(registrar.getActivity());
    registrar.showDialog(dialog);
    assertTrue(dialog.isShowing());

    // Pausing, stopping and destroying the activity must dismiss a dialog the registrar still
    // shows.
    controller.pause().stop().destroy();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void viewLifecycleFollowsTheActivity() {
    ActivityController<HostActivity> controller =
        Robolectric.buildActivity(HostActivity.class).setup();
    final StringBuilder calls = new StringBuilder();
    // setup() has already resumed the activity, so this callback first sees the pause.
    controller.get().attachCallback(new ViewLifecycle() {
      @Override public void onResume() { calls.append("R"); }
      @Override public void onPause() { calls.append("P"); }
      @Override public void onDestroy() { calls.append("D"); }
    });
    controller.pause().resume().pause().stop().destroy();
    // The calls go pause, resume, pause; stop adds nothing, and destroy adds D.
    assertEquals("PRPD", calls.toString());
  }

  @Test
  public void ratePromptIsDueLaterAndNotAfterAnAnswer() {
    HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    SharedPreferences prefs = activity.getDefaultPrefs();

    // The app has started once.
    assertFalse(RatePrompt.isDue(prefs));
    // tryShow returns false and shows nothing while the prompt isn't due.
    assertFalse(RatePrompt.tryShow(activity, prefs));
    CommonSetup.init(activity.getApplication());
    assertFalse(RatePrompt.isDue(prefs));
    // Each init counts one more start, and here the prompt becomes due only on the second call.
    CommonSetup.init(activity.getApplication());
    assertTrue(RatePrompt.isDue(prefs));
    assertTrue(RatePrompt.tryShow(activity, prefs));

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idles the main looper so that work queued by the click runs before the started activity is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent market = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertTrue(market.getDataString().contains("id=" + activity.getPackageName()));

    // Once answered, the prompt is no longer due.
    assertFalse(RatePrompt.isDue(prefs));
    assertFalse(RatePrompt.tryShow(activity, prefs));
  }

  @Test
  public void imageDownloaderDecodesAFileUrlAndGivesNullForAMissingFile() throws Exception {
    // A 6 by 4 PNG filled with green and written to the cache directory gives a known width and
    // pixel to check the decode against.
    File file = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
    Bitmap source = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.GREEN);
    FileOutputStream out = new FileOutputStream(file);
    source.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();

    final AtomicReference<Object> loaded = new AtomicReference<Object>();
    ImageDownloader.getInstance().load(file.toURI().toString(), new Callback<Bitmap>() {
      @Override
      public void onResult(Bitmap bitmap) {
        // The callback must run on the main thread.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        loaded.set(bitmap == null ? "null" : bitmap);
      }
    });
    waitForMainThread(loaded);
    Bitmap bitmap = (Bitmap) loaded.get();
    assertEquals(6, bitmap.getWidth());
    assertEquals(Color.GREEN, bitmap.getPixel(2, 2));

    final AtomicReference<Object> missing = new AtomicReference<Object>();
    ImageDownloader.getInstance().load(new File(file.getParent(), "none.png").toURI().toString(),
        new Callback<Bitmap>() {
          @Override
          public void onResult(Bitmap bitmap) {
            missing.set(bitmap == null ? "null" : bitmap);
          }
        });
    waitForMainThread(missing);
    // A file that doesn't exist is delivered as a null bitmap.
    assertEquals("null", missing.get());
  }

  static final class Task extends BackgroundTask {
    final AtomicReference<Object> result = new AtomicReference<Object>();
    volatile Thread worker;

    @Override
    protected Object doInBackground() {
      // Records the thread so the test can check that the work ran off the main thread.
      worker = Thread.currentThread();
      return "done";
    }

    @Override
    protected void onPostExecute(Object value) {
      assertSame(Looper.getMainLooper(), Looper.myLooper());
      result.set(value);
    }
  }

  @Test
  public void backgroundTaskDeliversOnTheMainThreadAndNothingAfterCancel() throws Exception {
    Task task = new Task();
    task.execute();
    waitForMainThread(task.result);
    assertEquals("done", task.result.get());
    assertNotNull(task.worker);
    assertFalse(task.worker == Looper.getMainLooper().getThread());

    Task cancelled = new Task();
    cancelled.execute();
    // Sets the base class's cancelled flag right after execute. After about 200 ms of looper
    // idling, onPostExecute must not have run.
    cancelled.cancelled.set(true);
    for (int i = 0; i < 20; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    assertNull(cancelled.result.get());
  }
}
