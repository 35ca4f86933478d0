package com.appspot.swisscodemonkeys.warp.helpers;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundLoader {
  /** The handler for the main thread. */
  final Handler handler;

  /** The handler for the worker thread. */
  private final Handler workerHandler;

  /** Creates the loader and starts the worker thread. */
  public BackgroundLoader() {
    // Must be created on a thread with a looper, since results are posted to that thread's
    // handler.
    this(new Handler());
  }

  /**
   * Creates the loader, starts the worker thread.
   *
   * @param mainHandler
   *          the main thread handler
   */
  private BackgroundLoader(Handler mainHandler) {
    handler = mainHandler;
    // Each loader starts its own worker thread, which is never stopped here.
    final HandlerThread worker = new HandlerThread("loader");
    worker.start();
    workerHandler = new Handler(worker.getLooper());
  }

  /**
   * Runs a task on the worker thread and posts its result to the main thread.
   *
   * @param <Args>
   *          the argument type
   * @param <Result>
   *          the result type
   * @param task
   *          the task
   */
  public final <Args, Result> void execute(
      BackgroundTask<Args, Result> task) {

    // Tasks run one at a time, in order, on the worker thread.
    workerHandler.post(new TaskRunner(this, task));
  }
}
