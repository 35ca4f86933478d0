/*
 * Queues one event on the server request queue. It builds an EventItem from the value and type,
 * sends it alone in a fresh request, then schedules the queue's next run 10 seconds later.
 */
package appbrain.internal;

import scm.proto.EventItem;
import scm.proto.EventItemBuilder;
import scm.proto.RequestBuilder;

/**
 * Adds an EventItem, sends the request to the server and schedules the
 * next one.
 */
final class AddEventRunnable implements Runnable {
  private final ServerRequestQueue owner;
  private final String value;
  private final int type;
  private final long delayMillis;

  AddEventRunnable(ServerRequestQueue db, String value, int type) {
    owner = db;
    this.value = value;
    this.type = type;
    this.delayMillis = 10000L;
  }

  @Override
  public void run() {
    EventItemBuilder eib = EventItem.newBuilder();
    // A null value fails here, before any request is built or sent.
    if (value == null) {
      throw new NullPointerException();
    }
    eib.bitField0 |= 4;
    eib.value = value;
    eib.setType(type);
    RequestBuilder rb = ServerRequestQueue.newRequestBuilder(owner);
    rb.ensureEventsMutable();
    rb.events.add(eib.build());
    ServerRequestQueue.sendRequest(owner, rb.build());
    ServerRequestQueue.scheduleNext(owner, delayMillis);
  }
}
