/*
 * Runs on the loader's main-thread handler and hands the computed result to the task's
 * onPostExecute.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

final class ResultPoster implements Runnable {
  ResultPoster(BackgroundLoader loader, BackgroundTask task, Object result) {
    this.loader = loader;
    this.task = task;
    this.result = result;
  }

  /**
   * Stored only, and never read here.
   */
  final BackgroundLoader loader;
  final BackgroundTask task;
  final Object result;

  @Override
  public final void run() {
    task.onPostExecute(result);
  }
}
