/*
 * Fetches the gallery items from the session's owner in compute, then passes them to the host's
 * ItemsListener in onPostExecute. The unchecked cast requires compute to return a List of
 * BitmapRequest.
 */
package com.appspot.swisscodemonkeys.warp;

import com.appspot.swisscodemonkeys.warp.helpers.BackgroundTask;
import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;

import java.util.List;

final class GalleryLoadTask extends BackgroundTask {
  final WarpController host;

  GalleryLoadTask(WarpController host) {
    this.host = host;
  }

  @Override
  public final Object compute() {
    return host.session.getOwner().getItems();
  }

  @Override
  public final void onPostExecute(Object result) {
    @SuppressWarnings("unchecked")
    List<BitmapRequest> list = (List<BitmapRequest>) result;

    host.host.onItemsLoaded(list);
  }

}
