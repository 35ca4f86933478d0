package appbrain.internal;

import scm.proto.RequestBuilder;

/**
 * Sends a request with the force-refresh flag set and schedules the next
 * one.
 */
final class TimedRequestRunnable implements Runnable {
  private final ServerRequestQueue owner;
  private final boolean repeat;
  private final long delayMillis;

  TimedRequestRunnable(ServerRequestQueue db) {
    owner = db;
    this.repeat = true;
    this.delayMillis = 10000L;
  }

  @Override
  public void run() {
    RequestBuilder rb = ServerRequestQueue.newRequestBuilder(owner);
    // repeat is always true, so every request forces a refresh, and the next run comes 10000 ms
    // later.
    rb.setForceRefresh(repeat);
    ServerRequestQueue.sendRequest(owner, rb.build());
    ServerRequestQueue.scheduleNext(owner, delayMillis);
  }
}
