package appbrain.internal;

import android.view.View;

/**
 * OnClickListener that hands the click to MoreAppsLauncher with source
 * "scmfeatv2" and runs the callback when the view is clicked.
 */
final class FeatureClickListener implements View.OnClickListener {
  private final FeatureLayoutBuilder owner;

  FeatureClickListener(FeatureLayoutBuilder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    MoreAppsLauncher.show(owner.context, "scmfeatv2");
    // The callback is optional and runs only after the more-apps screen is requested.
    if (owner.callback != null) {
      owner.callback.run();
    }
  }
}
