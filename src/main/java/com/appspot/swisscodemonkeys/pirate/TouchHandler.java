package com.appspot.swisscodemonkeys.pirate;

import com.appspot.swisscodemonkeys.effects.app.ImageTouchListener;

/**
 * Handles touch events for the {@link TouchImageView} of the {@link PirateEffectActivity}.
 */
final class TouchHandler implements ImageTouchListener {
	
	/**
	 * Only addPoint does anything; transform and scale events are ignored.
	 */
	final PirateEffectActivity activity;
	
	TouchHandler(PirateEffectActivity activity) {
		this.activity = activity;
	}

	@Override
  public final void addPoint(float eventX, float eventY) {
	  // This reads controller, so it needs createController to have run before the first touch.
	  activity.controller.addOverlayAt(eventX, eventY);
  }

	@Override
  public final void onTransform(
      float dx, float dy, float scale, float x, float y) {
  }

	@Override
  public final void onScaleChange(float scale, float x, float y) {
  }

}
