package common;

import android.content.res.Resources;

/**
 * Display measures.
 */
public final class DisplayUtils {
  private DisplayUtils() {
  }

  /** Converts density-independent pixels to whole pixels on this display. */
  public static int dpToPx(float dp) {
    // Rounds to the nearest pixel: 2.5 dp at density 1.5 gives 3.75, so 4 px.
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}
