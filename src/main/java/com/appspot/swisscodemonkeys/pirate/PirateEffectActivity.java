/*
 * Hosts the effect screen. initEffect inflates the layout and sets up the image view, lets the
 * base class run createController, and then gives each of five buttons a listener. Each listener
 * holds this activity and calls into its controller field. The controller renders into onBitmap,
 * because this activity is also passed to it as the bitmap callback. Pause and resume stop and
 * start the shared sound effects.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.appspot.swisscodemonkeys.effects.app.TouchImageView;
import com.appspot.swisscodemonkeys.warp.AbstractEffectActivity;
import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.BaseWarpActivity;
import com.appspot.swisscodemonkeys.warp.helpers.VectorUtils;
import com.appspot.swisscodemonkeys.warp.tool.ToolException;

/**
 * Effect screen where hats, beards and other overlays are added to the picture.
 */
public class PirateEffectActivity
    extends AbstractEffectActivity {

  private TouchImageView imageView;
  private View randomizeButton;
  private View saveButton;
  private View startOverButton;
  private View hatButton;
  private View beardButton;
  /**
   * Package-visible so the click listeners and the touch handler can reach it; it stays null until
   * createController runs.
   */
  PirateEffectController controller;

  @Override
  public final void onBitmap(Bitmap bitmap) {
    imageView.setBitmap(bitmap);
  }

  @Override
  protected final void initEffect(Bundle savedState) throws ToolException {
    setContentView(R.layout.pirate_effect_activity);
    // imageView must be assigned before super.initEffect, because the controller's constructor
    // renders once and delivers the result to onBitmap.
    imageView = (TouchImageView) findViewById(R.id.image);
    imageView.setScaleEnabled(false);
    imageView.setBorder(0, 0, 0, 0);

    // Buttons and listeners are attached after this call because the listeners reach controller,
    // which createController assigns during base initialisation.
    super.initEffect(savedState);
    
    randomizeButton = findViewById(R.id.randomize);
    hatButton = findViewById(R.id.hat);
    beardButton = findViewById(R.id.beard);
    saveButton = findViewById(R.id.save_and_share);
    startOverButton = findViewById(R.id.start_over);

    hatButton.setOnClickListener(new HatClickListener(this));
    VectorUtils.applyBackground(hatButton);
    beardButton.setOnClickListener(new BeardClickListener(this));
    VectorUtils.applyBackground(beardButton);
    randomizeButton.setOnClickListener(new RandomizeClickListener(this));
    VectorUtils.applyBackground(randomizeButton);
    saveButton.setOnClickListener(new SaveClickListener(this));
    VectorUtils.applyBackground(saveButton);
    startOverButton.setOnClickListener(new StartOverClickListener(this));
    VectorUtils.applyBackground(startOverButton);
    
    // Touches on the picture place overlays through controller.addOverlayAt.
    imageView.setTouchHandler(new TouchHandler(this));
  }

  @Override
  protected final BaseWarpActivity createController() throws ToolException {
    // The activity is passed twice, once as the host and once as the BitmapCallback; the cast
    // holds because PirateApplication.createController returns a PirateNavigator.
    controller =
      new PirateEffectController(
          this,
          this,
          (PirateNavigator) ((BaseApplication) getApplication()).createController(this));
    return controller;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Sound stops whenever the screen leaves the foreground and starts again in onResume.
    SoundEffects.getInstance(controller.activity).stop();
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    SoundEffects.getInstance(controller.activity).start();
  }
}
