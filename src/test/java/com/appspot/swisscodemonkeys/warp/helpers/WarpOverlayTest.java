/*
 * Checks that after the D end of a default overlay is dragged 100 pixels above the H end, a hit
 * test at the new spot still finds that end and reports the spot as the hit point.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarpOverlayTest {
  @Test
  public void theDEndStaysSelectableWhenDraggedAboveTheHEnd() {
    WarpOverlay overlay = new WarpOverlay(new WarpLayout(DefaultSettings.DEFAULTS), "", "", 1);
    overlay.setSelected(true);
    float[] hit = new float[2];
    // The first hit test at D's own position picks the D end, which moveTo then drags.
    assertTrue(overlay.hitTest(overlay.pointD.clone(), null, hit));
    float[] above = {overlay.pointH[0], overlay.pointH[1] - 100};
    overlay.moveTo(above[0], above[1]);

    assertTrue(overlay.hitTest(above.clone(), null, hit));
    // The hit array receives the point found, which must equal the dragged position.
    assertArrayEquals(above, hit, 0.01f);
  }
}
