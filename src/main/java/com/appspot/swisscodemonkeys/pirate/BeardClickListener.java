/*
 * Routes a click on the beard button to randomizeBeard on the controller of the activity it holds.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.view.View;

final class BeardClickListener implements View.OnClickListener {
  final PirateEffectActivity activity;
  
  BeardClickListener(PirateEffectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.controller.randomizeBeard();
  }
}
