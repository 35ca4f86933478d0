/*
 * Drops the session's items and returns to the marker screen, finishing the effect activity
 * through the navigator's activity.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.content.Intent;
import android.view.View;

final class StartOverClickListener implements View.OnClickListener {
  final PirateEffectActivity activity;
  
  StartOverClickListener(PirateEffectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PirateEffectController controller = activity.controller;
    controller.session.items = null;
    
    PirateNavigator navigator = controller.navigator;
    Intent intent = new Intent(navigator.activity, PirateMarkerActivity.class);
    navigator.activity.startActivity(intent);
    // navigator.activity is the effect activity, so finishing it means back from the marker screen
    // does not return to it.
    navigator.activity.finish();
  }
}
