/*
 * On a click, shows a loading progress message, then runs a GenerateLevelTask built for the
 * controller on the controller's loader.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.view.View;

final class RandomizeClickListener implements View.OnClickListener {
  final PirateEffectActivity activity;
  
  RandomizeClickListener(PirateEffectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PirateEffectController controller = activity.controller;
    controller.showProgress(controller.activity.getString(R.string.loading));
    // The task receives the controller itself, not the activity.
    GenerateLevelTask task = new GenerateLevelTask(controller);
    controller.loader.execute(task);
  }
}
