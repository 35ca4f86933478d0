/*
 * A click on the view calls the presenter's onConfirm; the view itself is not inspected.
 */
package com.appspot.swisscodemonkeys.warp;

import android.view.View;

final class MarkerClickListener implements View.OnClickListener {
  final AbstractMarkerActivity activity;

  MarkerClickListener(AbstractMarkerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.presenter.onConfirm();
  }
}
