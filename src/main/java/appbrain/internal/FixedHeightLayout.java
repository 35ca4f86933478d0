/*
 * A horizontal LinearLayout that always measures to the pixel height given at construction. An
 * AT_MOST width is treated as an exact width, so the bar fills the space its parent offers.
 */
package appbrain.internal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Layout that uses a fixed height.
 */
final class FixedHeightLayout extends LinearLayout {
  private final FeatureLayoutBuilder owner;
  private final int height;

  FixedHeightLayout(FeatureLayoutBuilder owner, Context context, int pixelHeight) {
    super(context);
    this.owner = owner;
    this.height = pixelHeight;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
      // The width is kept at the maximum offered. UNSPECIFIED and EXACTLY widths pass through
      // unchanged.
      widthMeasureSpec =
          View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY);
    }
    // Whatever height the parent proposes is discarded.
    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
