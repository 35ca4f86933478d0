/*
 * Background job that loads a photo entry into the controller's session and afterwards passes the
 * captured exception, or null on success, to its callback.
 */
package com.appspot.swisscodemonkeys.warp;

import com.appspot.swisscodemonkeys.warp.helpers.BackgroundTask;

import common.Callback;

final class LoadTask extends BackgroundTask {
  final WarpController owner;
  final PhotoEntry params;
  final Callback callback;

  private Exception error;

  LoadTask(WarpController owner, PhotoEntry params, Callback callback) {
    this.owner = owner;
    this.params = params;
    this.callback = callback;
  }

  private Void load() {
    try {
      owner.loadBitmap(params);
    } catch (Exception e) {
      // Stored rather than rethrown so that onPostExecute can hand it to the callback as the
      // result.
      error = e;
    }
    return null;
  }

  @Override
  public final Object compute() {
    return load();
  }

  @Override
  public final void onPostExecute(Object result) {
    if (callback != null) {
      callback.onResult(error);
    }
  }
}
