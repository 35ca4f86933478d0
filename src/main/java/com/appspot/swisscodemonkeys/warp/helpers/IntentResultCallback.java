package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;

import common.Callback;

/**
 * This is an adapter class between a {@link Callback} result
 * and a {@link PhotoResultDispatcher}.
 */
public final class IntentResultCallback implements Callback<Bitmap> {
  final PhotoResultDispatcher owner;
  public IntentResultCallback(final PhotoResultDispatcher owner) {
    this.owner = owner;
  }
  @Override
  public void onResult(final Bitmap result) {
    // A null result is dropped, and the listeners are not called.
    if (result != null) {
      // No source is known here, so the listeners get null for it.
      owner.notifyListeners(null, result);
    }
  }
}
