/*
 * A long press looks up the item's BitmapRequest in the activity's adapter and hands it to the
 * presenter's onError. Returning true consumes the event, so no ordinary click follows.
 */
package com.appspot.swisscodemonkeys.warp;

import android.view.View;
import android.widget.AdapterView;

import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;

final class GalleryLongClickListener implements AdapterView.OnItemLongClickListener {
  final AbstractGalleryActivity activity;

  GalleryLongClickListener(AbstractGalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
    BitmapRequest request = activity.adapter.getItem(position);
    activity.presenter.onError(request);
    return true;
  }
}
