package common;

import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work done off the main thread whose result is delivered on the main thread, unless the task was
 * cancelled first.
 */
public abstract class BackgroundTask {
  public final AtomicBoolean cancelled = new AtomicBoolean(false);
  public AsyncTask<Void, Void, Object> task;

  /** Runs on a worker thread. */
  protected abstract Object doInBackground();

  /** Runs on the main thread with the result of doInBackground. */
  protected void onPostExecute(Object result) {
  }

  public final void execute(Void... params) {
    task = new AsyncTask<Void, Void, Object>() {
      @Override
      protected Object doInBackground(Void... unused) {
        // A task cancelled before it starts skips the work and yields null.
        return cancelled.get() ? null : BackgroundTask.this.doInBackground();
      }

      @Override
      protected void onPostExecute(Object result) {
        // Checked again on the main thread, since cancel may come while the work runs.
        if (!cancelled.get()) {
          BackgroundTask.this.onPostExecute(result);
        }
      }
    };
    // The thread pool lets several tasks run at once instead of one after another.
    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
  }
}
