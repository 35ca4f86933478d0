/*
 * Sends one RequestItem to the server in a fresh request and then schedules the queue's next run
 * after 10 seconds.
 */
package appbrain.internal;

import scm.proto.RequestBuilder;
import scm.proto.RequestItem;

/**
 * Adds a RequestItem, sends the request to the server and schedules the
 * next one.
 */
final class AddItemRunnable implements Runnable {
  private final ServerRequestQueue owner;
  private final RequestItem request;
  private final long delayMillis;

  AddItemRunnable(ServerRequestQueue db, RequestItem request) {
    owner = db;
    this.request = request;
    this.delayMillis = 10000L;
  }

  @Override
  public void run() {
    RequestBuilder rb = ServerRequestQueue.newRequestBuilder(owner);
    RequestItem ri = request;
    // A null item throws before anything is sent or scheduled.
    if (ri == null) {
      throw new NullPointerException();
    }
    rb.ensureItemsMutable();
    rb.items.add(ri);
    ServerRequestQueue.sendRequest(owner, rb.build());
    ServerRequestQueue.scheduleNext(owner, delayMillis);
  }
}
