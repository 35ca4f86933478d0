/*
 * Runs BaseWarpActivity.warpImage from doInBackground and reports the outcome. onPostExecute first
 * dismisses the progress dialog. It then calls onSaved only when no exception was caught and the
 * proto carries a warped URI; in every other case it calls onError.
 */
package com.appspot.swisscodemonkeys.warp;

import common.BackgroundTask;

import com.appspot.swisscodemonkeys.warp.helpers.SaveCallback;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;

final class WarpTask extends BackgroundTask {
  final BaseWarpActivity activity;
  final SaveCallback callback;
  private Exception error;

  WarpTask(BaseWarpActivity activity, SaveCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }
  
  private WarpProto warpInBackground() {
    WarpProto result = null;
    try {
      result = activity.warpImage();
    } catch (Exception e) {
      // The exception is kept for onPostExecute instead of propagating, and the result stays null.
      error = e;
    }
    
    return result;
  }
  
  @Override
  protected final Object doInBackground() {
    return warpInBackground();
  }

  @Override
  protected final void onPostExecute(Object param) {
    WarpProto result = (WarpProto)param;
    activity.dismissProgress();
    if (error == null) {
      // Even without an exception, a null result or a missing warped URI counts as a failed save.
      if (result == null || result.getWarpedUri() == null) {
        callback.onError();
      } else {
        callback.onSaved(result);
      }
    } else {
      callback.onError();
    }
  }
}
