package com.appspot.swisscodemonkeys.warp;

import android.app.Activity;
import android.content.Context;

import com.appspot.swisscodemonkeys.warp.render.WarpLayer;
import com.appspot.swisscodemonkeys.warp.tool.MultiPointTool;

/**
 * Loads an entry from the gallery.
 */
public class GalleryLoaderTask extends WarpController {
  /**
   * Loads a gallery entry and also restores its layers into the multi-point tool.
   */
  @SuppressWarnings("hiding")
  private static final String TAG = GalleryLoaderTask.class.getSimpleName();
  
  private final MultiPointTool tool; 

  public GalleryLoaderTask(Activity activity, ItemsListener itemsListener,
                           WarpListener listener) {
    super(activity, itemsListener, listener);
    // Fails with ClassCastException if the session state is not a MultiPointTool.
    this.tool = (MultiPointTool)session;
  }
  
  /**
   * Loads bitmap data into a state and hands the layers to the tool.
   * 
   * @param params the entry data.
   * @throws Exception if loading fails.
   */
  @Override
  protected final synchronized void loadBitmap(PhotoEntry params) throws Exception {
    // The base load runs first so the tool holds the entry bitmap before its layers are attached.
    super.loadBitmap(params);
    // Safe only because newParams always creates GalleryData.
    GalleryData data = (GalleryData)params;
    this.tool.items = data.layers;
  }
  
  /**
   * Fills the params with the layers of the source entry.
   * 
   * @param source the thumbnail source data.
   * @param genericParams params for update.
   */
  @Override
  protected final void fillParams(ThumbnailLoader source, PhotoEntry genericParams) {
    // Base fields are filled first; this step adds only the layers.
    super.fillParams(source, genericParams);
    GalleryData params = (GalleryData)genericParams;
    Context context = this.activity.getApplicationContext();
    params.layers = WarpLayer.fromList(source.source.layers, context);
  }

  @Override
  protected final PhotoEntry newParams() {
    return new GalleryData();
  }
  
}
