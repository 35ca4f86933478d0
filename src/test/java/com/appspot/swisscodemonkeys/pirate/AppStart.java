/*
 * Launches the app as a launcher would, finding the launcher activity through the package manager
 * instead of naming it, then waits for its gallery list to fill. mediaStore and launch are
 * package-level helpers that EffectTest also calls, and EffectTest calls mediaStore before launch
 * in the same test. print walks the visible view tree depth-first to describe the screen.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the manifest declares it (its Application and launcher activity) under
 * Robolectric, with the media store stand-in, prints the views on screen with their texts and
 * writes a screenshot to target/app-start.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  /** Registers the media store stand-in, unless it is there already. */
  static void mediaStore() {
    // acquireContentProviderClient returns null when no provider holds the "media" authority.
    ContentProviderClient media = RuntimeEnvironment.getApplication().getContentResolver()
        .acquireContentProviderClient("media");
    // Checking the provider's class lets a second call, such as launch after EffectTest's setUp,
    // skip registering again.
    boolean registered = media != null && media.getLocalContentProvider() instanceof MediaProvider;
    if (media != null) {
      // The client is released as soon as the check is done.
      media.close();
    }
    if (!registered) {
      Robolectric.setupContentProvider(MediaProvider.class, "media");
    }
  }

  /** Starts the launcher activity and waits until its gallery list has loaded. */
  static Activity launch() throws Exception {
    mediaStore();
    // setPackage limits the query to this app's own launcher activities.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo launcher =
        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
    Class<? extends Activity> type =
        Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, main).setup().get();
    ListView list = (ListView) activity.findViewById(com.appspot.swisscodemonkeys.R.id.galleryList);
    // Polls up to 2000 times, 5 ms apart, and returns even if the list is still empty.
    for (int i = 0; i < 2000 && list.getAdapter().getCount() == 0; i++) {
      Thread.sleep(5);
      ShadowLooper.idleMainLooper();
    }
    return activity;
  }

  /**
   * Writes one line per visible view, indented two more spaces per level, with "#" and the id's
   * entry name and, for a TextView, its quoted text. A hidden view skips its whole subtree.
   */
  static void print(View view, String indent, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    out.append(indent).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      // getResourceEntryName throws Resources.NotFoundException for an id that is not a resource
      // id.
      out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
    }
    if (view instanceof TextView) {
      out.append(" \"").append(((TextView) view).getText()).append('"');
    }
    out.append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
      }
    }
  }

  @Test
  public void start() throws Exception {
    Activity activity = launch();
    View root = activity.getWindow().getDecorView();
    StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName() + ":\n");
    print(root, "  ", screen);
    System.out.print(screen);

    // Needs the decor view to have been laid out, as createBitmap rejects a width or height of
    // zero.
    Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(shot));
    // The path is relative to the working directory, and the target folder must already exist for
    // the stream to open.
    File file = new File("target", "app-start.png");
    FileOutputStream out = new FileOutputStream(file);
    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }
}
