package com.appspot.swisscodemonkeys.warp.helpers;

public abstract class BackgroundTask<Args, Result> {
  /**
   * Called on the worker thread; onPostExecute later gets its value on the creating thread.
   */
  public abstract Result compute();

  public void onPostExecute(Result result) {
  }
}
