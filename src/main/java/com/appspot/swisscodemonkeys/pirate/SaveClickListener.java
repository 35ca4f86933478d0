/*
 * Saves the rendered picture through a ShareCallback, then reports the chosen beard and hat names
 * as three analytics events.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.view.View;

import com.appspot.swisscodemonkeys.warp.helpers.ShareCallback;

import ads.Analytics;

final class SaveClickListener implements View.OnClickListener {
  final PirateEffectActivity activity;
  
  SaveClickListener(PirateEffectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PirateEffectController controller = activity.controller;
    // The save is started before tracking, so the analytics calls run after it has been requested.
    controller.saveImage(new ShareCallback(controller.activity, controller));
    
    // Any exception while reading the names or tracking is dropped, so it never leaves the click
    // handler after the save call.
    try {
      PirateGameState state = controller.gameState;
      StringPair activeOverlays = new StringPair();
      // slot 3 holds the beard, slot 2 the hat
      activeOverlays.label = state.getPatternName(3);
      activeOverlays.value = state.getPatternName(2);
      Analytics.trackEvent("overlays", "beard", activeOverlays.label, 1L);
      Analytics.trackEvent("overlays", "hat", activeOverlays.value, 1L);
      Analytics.trackEvent(
          "overlays", "all", 
          activeOverlays.label + ";" + activeOverlays.value, 1L);
    } catch (Exception ignored) {
    }
  }
}
