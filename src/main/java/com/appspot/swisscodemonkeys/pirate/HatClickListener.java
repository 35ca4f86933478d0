/*
 * Routes a click on the hat button to randomizeHat on the controller of the held activity.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.view.View;

final class HatClickListener implements View.OnClickListener {
  final PirateEffectActivity activity;
  
  HatClickListener(PirateEffectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.controller.randomizeHat();
  }
}
