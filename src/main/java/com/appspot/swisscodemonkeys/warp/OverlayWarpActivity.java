/*
 * Adds overlay layers to the save flow. The constructor builds a WarpEffect from the session's
 * bitmap, settings and layer items. createEntry then saves that effect's output bitmap as the
 * right image, together with the layers.
 */
package com.appspot.swisscodemonkeys.warp;

import android.app.Activity;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.warp.helpers.WarpEffect;
import com.appspot.swisscodemonkeys.warp.helpers.WarpEntry;
import com.appspot.swisscodemonkeys.warp.tool.MultiPointTool;
import com.appspot.swisscodemonkeys.warp.tool.ToolException;

public class OverlayWarpActivity extends BaseWarpActivity {
  private static final String TAG = OverlayWarpActivity.class.getSimpleName();

  public final MultiPointTool session;
  public final WarpEffect overlays;
  private final ImageEffects effects;

  public OverlayWarpActivity(Activity activity,
		  BitmapCallback bitmapCallback) throws ToolException {
    super(activity, bitmapCallback);
    // This cast narrows the inherited session to MultiPointTool and throws ClassCastException if
    // the application holds another tool type.
    session = (MultiPointTool) super.session;

    session.requireBitmap();
    effects = new ImageEffects(activity.getApplicationContext());
    
    overlays = new WarpEffect("overlays", effects);
    overlays.initWithBitmap(session.getBitmap(), session.getSettings());
    overlays.setItems(session.items, true);
    overlays.setSourceBitmap(session.getBitmap());
  }

  @Override
  public final void hideProgress() {
    session.modified = false;
  }

  @Override
  protected final WarpEntry createEntry() {
    WarpEntry result = super.createEntry();
    
    // outputBitmap is read at save time, so the entry gets whatever the effect holds at that
    // moment.
    result.rightBitmap = overlays.outputBitmap; 
    result.layers = this.session.items;
    return result;
  }
}
