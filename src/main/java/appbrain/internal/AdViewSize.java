package appbrain.internal;

import android.content.Context;

import common.Config;
import common.DisplayUtils;

/**
 * Height of a banner: 50 dp, or 90 dp on tablets.
 */
final class AdViewSize {
  private AdViewSize() {
  }

  static int getHeightPixels(Context context) {
    // The dp height is converted to pixels for the screen's density.
    return DisplayUtils.dpToPx(Config.getInstance().isTablet(context) ? 90 : 50);
  }
}
