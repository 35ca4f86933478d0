/*
 * createPresenter wraps a navigator from the application in a CropPresenter, and initViews gives
 * the confirm button the configured typeface.
 */
package com.appspot.swisscodemonkeys.pirate;

import com.appspot.swisscodemonkeys.warp.AbstractMarkerActivity;
import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.CropPresenter;
import com.appspot.swisscodemonkeys.warp.ProgressCallback;

/**
 * Marker screen using the pirate typeface for its confirm button.
 */
public class PirateMarkerActivity extends AbstractMarkerActivity {
  @Override
  protected final ProgressCallback createPresenter() {
    return new CropPresenter(
        this, this, ((BaseApplication) getApplication()).createController(this));
  }
  
  @Override
  protected final void setLayout() {
    setContentView(R.layout.pirate_marker_activity);
  }
  
  @Override
  protected final void initViews() {
    super.initViews();
    // Runs after super.initViews so that confirmButton is set; the cast needs createConfig to
    // return a PirateOverlays.
    confirmButton.setTypeface(((PirateOverlays) BaseApplication.getConfig()).typeface);
  }
}
