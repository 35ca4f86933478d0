package appbrain.internal;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * OnClickListener that calls performClick on the layout when the view is
 * clicked.
 */
final class LayoutClickListener implements View.OnClickListener {
  private final FeatureLayoutBuilder owner;
  private final RelativeLayout layout;

  LayoutClickListener(FeatureLayoutBuilder owner, RelativeLayout relativeLayout) {
    this.owner = owner;
    this.layout = relativeLayout;
  }

  @Override
  public void onClick(View view) {
    // Clicking the button counts as a click on the layout, so both run the layout's listener.
    layout.performClick();
  }
}
