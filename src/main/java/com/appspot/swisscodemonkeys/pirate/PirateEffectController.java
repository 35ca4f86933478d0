/*
 * Keeps the effect screen's layers in step with a PirateGameState. The constructor seeds the state
 * from the session's items and renders once. Each hat, beard or touch change updates the state and
 * calls refresh, which rebuilds session.items as the stored stitches followed by each current
 * selection. It then redraws the overlays and hands the output bitmap to the callback.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.app.Activity;
import android.graphics.Matrix;
import android.media.AudioManager;

import com.appspot.swisscodemonkeys.warp.BitmapCallback;
import com.appspot.swisscodemonkeys.warp.OverlayWarpActivity;
import com.appspot.swisscodemonkeys.warp.render.WarpLayer;
import com.appspot.swisscodemonkeys.warp.tool.ToolException;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller of the effect screen; keeps the placed overlays, the hat and the beard in the
 * editing session and plays the sound effects.
 */
public class PirateEffectController
    extends OverlayWarpActivity {

  private static final String TAG = PirateEffectController.class.getSimpleName();
  
  final PirateNavigator navigator;
  final PirateGameState gameState;
  
  public PirateEffectController(
      Activity activity,
      BitmapCallback callback,
      PirateNavigator navigator) throws ToolException {
    super(activity, callback);
    // Hardware volume keys adjust the music stream while this activity is in front.
    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    
    this.navigator = navigator;
		this.gameState = new PirateGameState(activity.getApplicationContext(), overlays);
		gameState.setStitches(session.items);
		
		rebuildOverlays();
		SoundEffects.getInstance(this.activity).playRandomSound();
  }

	private void rebuildOverlays() {
	  // Stitches are copied first and each selection is appended after them, so a rebuild keeps
	  // every placed stitch.
	  List<WarpLayer> layers = new ArrayList<>(gameState.stitches);
	  for (WarpLayer layer : gameState.patternSet.getSelections()) {
	    gameState.listener.applyItem(layer);
	    layers.add(layer);
	  }
	  session.items = layers;
	  overlays.setItems(session.items, false);
	  overlays.redraw();
    bitmapCallback.onBitmap(overlays.outputBitmap);
  }

	public final void randomizeHat() {
    // The argument 2 matches the slot that SaveClickListener reads as the hat, just as 3 in
    // randomizeBeard matches the beard.
    gameState.patternSet.advance(2);
    refresh();
  }

  public final void addOverlayAt(float eventX, float eventY) {
    // Once 20 stitches are stored, further touches are ignored without feedback.
    final boolean full = gameState.stitches.size() >= 20;
    if (!full) {
      Matrix inverse = new Matrix();
      // Maps the touch from view to image coordinates: with a matrix that doubles and shifts x by
      // 10, the touch (110, 40) becomes (50, 20); a non-invertible matrix leaves the identity in
      // place.
      overlays.getMatrix().invert(inverse);
      float[] xy = new float[] { eventX, eventY };
      inverse.mapPoints(xy);
      gameState.addStitchAt(xy[0], xy[1]);
      refresh();
    }
  }

	public final void randomizeBeard() {
    gameState.patternSet.advance(3);
    refresh();
  }

	/**
	 * The session is marked modified before the rebuild so the changed layers are picked up.
	 */
	protected final void refresh() {
    session.modified = true;
    rebuildOverlays();
  }
}
