/*
 * Moves between the marker and effect screens by starting activities from the activity given at
 * construction.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.warp.WarpListener;

public class PirateNavigator implements WarpListener {
  private static final String TAG = PirateNavigator.class.getSimpleName();
  
  final Activity activity;

  public PirateNavigator(Activity activity) {
    this.activity = activity;
  }

	@Override
	public final void openMarker() {
	  Intent intent = new Intent(activity, PirateMarkerActivity.class);
	  activity.startActivity(intent);
	}

  @Override
  public final void onEntryLoaded(Exception exception) {
    // On a load failure a long toast is shown and the current screen stays; otherwise the effect
    // screen opens.
    if (exception != null) {
      Toast.makeText(activity, "Could not load entry", Toast.LENGTH_LONG).show();
    } else {
      Intent intent = new Intent(activity, PirateEffectActivity.class);
      activity.startActivity(intent);
    }
  }

	@Override
	public final void openEffectAndFinish() {
	  Intent intent = new Intent(activity, PirateEffectActivity.class);
	  activity.startActivity(intent);
	  // Finishing removes the current screen from the back stack, so pressing back does not return
	  // to it.
	  activity.finish();
	}
}
