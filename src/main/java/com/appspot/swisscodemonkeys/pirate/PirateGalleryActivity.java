/*
 * createPresenter builds a PirateActivity around a fresh navigator and keeps it, so that onPause
 * and onResume can later stop sound and call onRetry on it. setupViews restyles the buttons and
 * the title after the base set-up.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.graphics.Typeface;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.warp.AbstractGalleryActivity;
import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.GalleryCallback;

/**
 * Gallery screen showing its buttons and title in the pirate typeface.
 */
public class PirateGalleryActivity extends AbstractGalleryActivity {
  private PirateActivity controller;
  
  @Override
  protected final GalleryCallback createPresenter() {
    controller = new PirateActivity(
        this, this, ((BaseApplication) getApplication()).createController(this));
    return controller;
  }

  private static void setUppercaseTypeface(TextView tv, Typeface typeface) {
    // Uses the default locale, so "Start" becomes "START"; text set after setupViews is not
    // uppercased.
    tv.setText(tv.getText().toString().toUpperCase());
    tv.setTypeface(typeface);
  }
  
  @Override
  protected final void setupViews() {
    super.setupViews();
    // The cast relies on PirateApplication.createConfig returning a PirateOverlays.
    PirateOverlays config = (PirateOverlays) BaseApplication.getConfig();
    setUppercaseTypeface((TextView) secondaryButton, config.typeface);
    setUppercaseTypeface((TextView) tertiaryButton, config.typeface);
    setUppercaseTypeface((TextView) primaryButton, config.typeface);
    
    ((TextView) findViewById(R.id.title)).setTypeface(config.typeface);
  }
  
  @Override
  protected final void setLayout() {
    setContentView(R.layout.pirate_gallery_activity);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // controller must already be assigned by createPresenter when the activity pauses.
    SoundEffects.getInstance(controller.activity).stop();
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    controller.onRetry();
  }
}
