/*
 * Exercises the photo picker flow with no access token. The tests write PNG files into one folder
 * per album under the app's files directory: 30 blue photos in "Big trip" and 2 green ones in
 * "Party". FacebookPickImageActivity hands off to AlbumList, which opens PhotoList, which loads
 * photos page by page. waitFor polls while idling the main looper so that background loads and
 * started intents can settle. openAlbums must run first in each test, since it drives the picker
 * into the album list.
 */
package com.appspot.swisscodemonkeys.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.pirate.PirateGalleryActivity;
import com.appspot.swisscodemonkeys.pirate.PirateMarkerActivity;
import com.facebook.AccessToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookPickerTest {
  private File folder;

  @Before
  public void setUp() throws Exception {
    // Each test starts with no current access token.
    AccessToken.setCurrentAccessToken(null);
    folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "facebook");
    photos("Big trip", 30, Color.BLUE);
    photos("Party", 2, Color.GREEN);
  }

  private void photos(String album, int count, int color) throws Exception {
    File dir = new File(folder, album);
    dir.mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    for (int i = 0; i < count; i++) {
      // The %02d format names files p00 to p29 in the big album.
      FileOutputStream out = new FileOutputStream(new File(dir, String.format("p%02d.png", i)));
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
    }
  }

  /**
   * Polls up to 2000 times, 5 ms apart (about 10 s), and stops early once done returns true. It
   * returns either way, so callers make their own assertions afterwards.
   */
  private static void waitFor(Callable<Boolean> done) throws Exception {
    for (int i = 0; i < 2000 && !done.call(); i++) {
      Thread.sleep(5);
      ShadowLooper.idleMainLooper();
    }
  }

  private static Intent next(final Activity from) throws Exception {
    final Intent[] next = new Intent[1];
    // A lambda can only capture effectively final locals, so the started intent is passed out
    // through a one-element array.
    waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    return next[0];
  }

  private AlbumList openAlbums() throws Exception {
    Activity picker = Robolectric.buildActivity(FacebookPickImageActivity.class).setup().get();
    Intent albums = next(picker);
    // The picker finishes once it has started the album list.
    assertTrue(picker.isFinishing());
    return Robolectric.buildActivity(AlbumList.class, albums).setup().get();
  }

  private PhotoList openAlbum(String album) throws Exception {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), PhotoList.class)
        .putExtra("title", album).putExtra("album", "/" + album + "/photos");
    final PhotoList list = Robolectric.buildActivity(PhotoList.class, open).setup().get();
    // loadTask is null again once the current page has finished loading.
    waitFor(() -> list.photoAdapter.loadTask == null);
    return list;
  }

  @Test
  public void albumListShowsBothAlbumsWithTheirCounts() throws Exception {
    AlbumList albums = openAlbums();
    // The "photos of you" entry plus the two albums make 3 rows.
    assertEquals(3, albums.adapter.getCount());
    assertEquals(albums.getString(com.R.string.photos_of_you), albums.adapter.getItem(0).title);
    // Builds the row view with a throwaway parent so its texts can be read.
    android.view.View big = albums.adapter.getView(1, null, new FrameLayout(albums));
    assertEquals("Big trip", ((TextView) big.findViewById(com.R.id.album_title)).getText());
    assertEquals("30", ((TextView) big.findViewById(com.R.id.album_count)).getText());
    assertEquals(2, albums.adapter.getItem(2).photoCount);

    // Clicking row 1 opens the "Big trip" album by its path.
    albums.onItemClick(null, null, 1, 1);
    Intent photos = shadowOf(albums).getNextStartedActivity();
    assertEquals("/Big trip/photos", photos.getStringExtra("album"));
  }

  @Test
  public void aBigAlbumLoadsItsNextPageWhenScrolledToTheEnd() throws Exception {
    openAlbums();
    final PhotoList list = openAlbum("Big trip");
    // One page of 27 photos and the loading row.
    assertEquals(28, list.photoAdapter.getCount());

    GridView grid = (GridView) list.findViewById(com.R.id.photo_grid);
    // First visible 18 plus 10 visible reaches the total of 28, the end of the grid, which
    // triggers the second page: 27 + 3 = 30 photos.
    list.photoAdapter.scrollListener.onScroll(grid, 18, 10, 28);
    waitFor(() -> list.photoAdapter.getCount() == 30);
    assertEquals(30, list.photoAdapter.getCount());
    assertEquals(2, list.photoAdapter.loadedPages);
  }

  @Test
  public void aTappedPhotoOpensTheMarkerScreenThroughTheGallery() throws Exception {
    openAlbums();
    PhotoList list = openAlbum("Party");
    // Opens the photo at position 1 of "Party".
    new PhotoItemClickListener(list).onItemClick(null, null, 1, 1);
    Intent selected = shadowOf(list).getNextStartedActivity();
    // The implicit SELECT_PHOTO action must resolve to PirateGalleryActivity through the manifest.
    assertEquals("com.appspot.swisscodemonkeys.SELECT_PHOTO", selected.getAction());
    assertEquals(PirateGalleryActivity.class.getName(), RuntimeEnvironment.getApplication()
        .getPackageManager().resolveActivity(selected, 0).activityInfo.name);

    Activity gallery = Robolectric.buildActivity(PirateGalleryActivity.class, selected).setup().get();
    Intent marker = null;
    // Takes up to five started intents, skipping any without an explicit component, until the one
    // that names the marker screen is found.
    for (int i = 0; i < 5 && (marker == null || marker.getComponent() == null); i++) {
      marker = next(gallery);
    }
    assertEquals(PirateMarkerActivity.class.getName(), marker.getComponent().getClassName());
  }

  @Test
  public void anEmptyAlbumShowsNoPhotos() throws Exception {
    new File(folder, "Empty").mkdirs();
    openAlbums();
    PhotoList list = openAlbum("Empty");
    // An empty album still gives one row, the no_photos text.
    assertEquals(1, list.photoAdapter.getCount());
    TextView empty = (TextView) list.photoAdapter.getView(0, null, new FrameLayout(list));
    assertEquals(list.getString(com.R.string.no_photos), empty.getText().toString());
  }

  @Test
  public void aGraphErrorShowsItsMessage() throws Exception {
    openAlbums();
    // No folder exists for this album, and the error toast must name the unknown path.
    openAlbum("Missing");
    assertTrue(ShadowToast.getTextOfLatestToast(),
        ShadowToast.getTextOfLatestToast().contains("Unknown path components: /Missing/photos"));
  }
}
