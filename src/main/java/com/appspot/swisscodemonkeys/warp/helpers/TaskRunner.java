/*
 * Runs a task's compute on the worker thread, then posts the result to the loader's main handler.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

final class TaskRunner implements Runnable {
  TaskRunner(BackgroundLoader loader, BackgroundTask task) {
    this.loader = loader;
    this.task = task;
    // The only constructor sets args to null.
    args = null;
  }

  final BackgroundLoader loader;
  final BackgroundTask task;
  final Object[] args;

  @Override
  public final void run() {
    Object result = task.compute();

    // Posting through loader.handler makes onPostExecute run on the main thread, not the worker.
    loader.handler.post(new ResultPoster(loader, task, result));
  }
}
