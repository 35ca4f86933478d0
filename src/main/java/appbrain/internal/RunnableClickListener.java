package appbrain.internal;

import android.view.View;

/**
 * OnClickListener that runs a certain runnable when the view is clicked.
 */
final class RunnableClickListener implements View.OnClickListener {
  private final FeatureProvider owner;
  private final Runnable callback;

  RunnableClickListener(FeatureProvider owner, Runnable callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    // A null callback throws when the view is clicked.
    callback.run();
  }
}
