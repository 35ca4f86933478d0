/*
 * Checks ImagePicker's decoding. loadBitmap samples a JPEG down under a maximum side and applies
 * its EXIF rotation. decodeResourceScaled samples a drawable down the same way. Colours are
 * reduced to red or blue before comparing, because JPEG compression shifts exact values.
 */
package com.appspot.swisscodemonkeys.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {

  @Test
  public void largeJpegIsScaledUnderTheMaximumAndTurnedByItsExifOrientation() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // 600 wide, 300 high; the left half red, the right half blue.
    Bitmap photo = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.RED);
    for (int x = 300; x < 600; x++) {
      for (int y = 0; y < 300; y++) {
        photo.setPixel(x, y, Color.BLUE);
      }
    }
    File file = new File(context.getCacheDir(), "photo.jpg");
    FileOutputStream out = new FileOutputStream(file);
    photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
    out.close();
    // The orientation tag is written after compress, since Bitmap.compress writes no EXIF
    // orientation.
    ExifInterface exif = new ExifInterface(file.getPath());
    exif.setAttribute(ExifInterface.TAG_ORIENTATION,
        String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
    exif.saveAttributes();

    // With a maximum of 200, a sample of 2 still leaves 300 px, but a sample of 4 gives 150 px,
    // which is why the photo comes out 150 x 75 before rotation.
    Bitmap loaded = ImagePicker.loadBitmap(context, Uri.fromFile(file), 200);

    // Sampled by 4 to 150 x 75, then turned a quarter clockwise to 75 x 150.
    assertEquals(75, loaded.getWidth());
    assertEquals(150, loaded.getHeight());
    assertTrue(Math.max(loaded.getWidth(), loaded.getHeight()) <= 200);
    // The left (red) half of the photo is now on top.
    assertEquals(Color.RED, nearest(loaded.getPixel(37, 20)));
    assertEquals(Color.BLUE, nearest(loaded.getPixel(37, 130)));
  }

  @Test
  public void drawableResourceDecodesScaled() {
    Context context = RuntimeEnvironment.getApplication();
    // A sample of 2 would leave 492 / 2 = 246, above 200, so 4 is the smallest sample that fits.
    Bitmap example = ImagePicker.decodeResourceScaled(context.getResources(), 200,
        com.appspot.swisscodemonkeys.pirate.R.drawable.example1);
    // 400 x 492 sampled by 4.
    assertEquals(100, example.getWidth());
    assertEquals(123, example.getHeight());
  }

  /**
   * Reduces a decoded colour to red or blue by whichever channel is larger.
   */
  private static int nearest(int color) {
    return Color.red(color) > Color.blue(color) ? Color.RED : Color.BLUE;
  }
}
