package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;

import common.Callback;

/**
 * This is an adapter class between a {@link Callback} result
 * and a {@link PhotoResultDispatcher}.
 */
public final class BitmapResultAdapter implements Callback {
  final PhotoResultDispatcher owner;
  public BitmapResultAdapter(final PhotoResultDispatcher owner) {
    this.owner = owner;
  }
  @Override
  public void onResult(final Object result) {
    Bitmap b = (Bitmap) result;
    if (b != null) {
      owner.notifyListeners(null, b);
    }
  }
}
