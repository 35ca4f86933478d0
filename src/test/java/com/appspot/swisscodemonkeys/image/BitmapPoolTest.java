/*
 * Checks the BitmapPool singleton. copy returns a new bitmap with the source's size and pixels. A
 * released bitmap is handed back only for a request of the same width and height, and only once.
 */
package com.appspot.swisscodemonkeys.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapPoolTest {

  @Test
  public void copyDrawsTheSourceIntoANewMutableBitmap() {
    Bitmap src = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
    src.eraseColor(Color.RED);
    // A single blue pixel shows that pixels are copied, not just the fill colour.
    src.setPixel(1, 2, Color.BLUE);

    Bitmap copy = BitmapPool.getInstance().copy(src);

    assertNotSame(src, copy);
    assertEquals(4, copy.getWidth());
    assertEquals(3, copy.getHeight());
    assertEquals(Color.RED, copy.getPixel(0, 0));
    assertEquals(Color.BLUE, copy.getPixel(1, 2));
  }

  @Test
  public void releasedBitmapIsReusedOnlyForTheSameSize() {
    BitmapPool pool = BitmapPool.getInstance();
    Bitmap released = pool.obtainBitmap(7, 5);
    pool.releaseBitmap(released);

    // 5 x 7 has the same pixel count as 7 x 5 but swapped sides, and it still gets a different
    // bitmap.
    assertNotSame(released, pool.obtainBitmap(5, 7));
    assertSame(released, pool.obtainBitmap(7, 5));
    // Taken from the pool, it is not handed out twice.
    assertNotSame(released, pool.obtainBitmap(7, 5));
  }
}
