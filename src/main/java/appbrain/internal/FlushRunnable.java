/*
 * Lets the request queue's flush run through any Runnable-based scheduler or handler.
 */
package appbrain.internal;

/**
 * Calls {@link ServerRequestQueue#flush()}.
 */
final class FlushRunnable implements Runnable {

  private final ServerRequestQueue owner;

  FlushRunnable(ServerRequestQueue db) {
    owner = db;
  }

  @Override
  public void run() {
    owner.flush();
  }
}
