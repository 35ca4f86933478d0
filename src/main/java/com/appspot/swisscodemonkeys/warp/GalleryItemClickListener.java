/*
 * Forwards a tap on a gallery row to the activity's presenter. It takes the BitmapRequest at the
 * tapped position from the adapter and passes it to onLoaded.
 */
package com.appspot.swisscodemonkeys.warp;

import android.view.View;
import android.widget.AdapterView;

import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;

final class GalleryItemClickListener implements
    AdapterView.OnItemClickListener {

  final AbstractGalleryActivity activity;

  GalleryItemClickListener(AbstractGalleryActivity controller) {
    super();
    this.activity = controller;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view,
      int pos, long id) {
    BitmapRequest request = activity.adapter.getRequest(pos);
    activity.presenter.onLoaded(request);
  }
}
