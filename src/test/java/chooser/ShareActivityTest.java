package chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.appspot.swisscodemonkeys.image.ImagePicker;
import com.appspot.swisscodemonkeys.warp.helpers.VectorUtils;

import com.android.providers.media.MediaProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
  /**
   * Content Uri of the record inserted in setUp; openShare shares it and the EXTRA_STREAM
   * assertion compares against it.
   */
  private Uri image;

  @Before
  public void setUp() {
    // Registers MediaProvider under the "media" authority so that the insert below and the later
    // MediaStore query reach a provider.
    Robolectric.setupContentProvider(MediaProvider.class, "media");
    android.graphics.Bitmap bitmap =
        android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    // This record is the first of the two images that the save-to-gallery test counts.
    image = ImagePicker.insertImageRecord(RuntimeEnvironment.getApplication(), bitmap, "/x", "saved");
  }

  private static void installImageApp(String packageName) throws Exception {
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    ComponentName component = new ComponentName(packageName, packageName + ".Share");
    // addActivityIfNotPresent keeps a second install of the same package from adding a duplicate
    // component.
    pm.addActivityIfNotPresent(component);
    IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
    // Implicit activity resolution only matches filters that carry CATEGORY_DEFAULT, so without
    // this line the fake app would not be listed.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType("image/*");
    pm.addIntentFilterForActivity(component, filter);
  }

  /** The share screen as the effect screen opens it after a save. */
  private ShareActivity openShare(String imgReplacementUrl) {
    // shareImage needs an activity to start from; the shadow records the started intent instead of
    // launching it.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    VectorUtils.shareImage(host, image, "image/jpeg");
    Intent chooser = shadowOf(host).getNextStartedActivity();
    // With null the extra stays unset, as it is for a share without a replacement URL.
    if (imgReplacementUrl != null) {
      chooser.putExtra("img_replacement_url", imgReplacementUrl);
    }
    // setup() runs create, start and resume, so the target list is filled before the activity is
    // returned.
    return Robolectric.buildActivity(ShareActivity.class, chooser).setup().get();
  }

  private static List<String> labels(ShareActivity share) {
    List<String> labels = new ArrayList<String>();
    for (ShareTarget target : share.targets) {
      labels.add(share.labelOf(target));
    }
    return labels;
  }

  /**
   * Clicks through the ListView so that the activity's item-click listener runs. getChildAt counts
   * visible rows, so this matches the adapter position only while the list is scrolled to the top.
   */
  private static void pick(ShareActivity share, int position) {
    ListView list = (ListView) share.findViewById(scm.R.id.share_list);
    list.performItemClick(list.getChildAt(position), position, position);
  }

  @Test
  public void listsSaveToGalleryFirstAndTheAppsThatTakeImages() throws Exception {
    installImageApp("com.example.photos");
    installImageApp("com.example.chat");
    ShareActivity share = openShare(null);

    List<String> labels = labels(share);
    // Two installed apps plus the save-to-gallery entry make 3 targets.
    assertEquals(3, labels.size());
    assertEquals(share.getString(scm.R.string.save_to_gallery), labels.get(0));
    assertTrue(share.targets.get(1).isApp && share.targets.get(2).isApp);
  }

  @Test
  public void pickingAnAppSendsTheImageToIt() throws Exception {
    installImageApp("com.example.photos");
    ShareActivity share = openShare(null);
    // Row 0 is save-to-gallery, so row 1 is the only installed app.
    pick(share, 1);

    Intent sent = shadowOf(share).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("com.example.photos", sent.getPackage());
    assertEquals(image, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    // Picking a target also finishes the share screen.
    assertTrue(share.isFinishing());
  }

  @Test
  public void saveToGalleryAddsThePictureToTheMediaStore() {
    ShareActivity share = openShare(null);
    // Row 0 is the save-to-gallery entry.
    pick(share, 0);

    Cursor images = share.getContentResolver().query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    // The record from setUp plus the copy saved here make 2, and no activity is started for this
    // choice.
    assertEquals(2, images.getCount());
    assertNull(shadowOf(share).getNextStartedActivity());
  }

  @Test
  public void facebookGetsTheReplacementUrlAsText() throws Exception {
    installImageApp("com.facebook.katana");
    ShareActivity share = openShare("http://example.test/pirate.jpg");
    // labelOf shows "Facebook" for the com.facebook.katana package even though the fake activity
    // declares no label.
    assertEquals("Facebook", share.labelOf(share.targets.get(1)));
    pick(share, 1);

    Intent sent = shadowOf(share).getNextStartedActivity();
    assertEquals("com.facebook.katana", sent.getPackage());
    // For this package the image stream is replaced by the URL, sent as text/plain in EXTRA_TEXT.
    assertEquals("text/plain", sent.getType());
    assertEquals("http://example.test/pirate.jpg", sent.getStringExtra(Intent.EXTRA_TEXT));
    assertNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
  }
}
