package appbrain.internal;

/**
 * Triggers a refresh of the request queue.
 */
final class RefreshRunnable implements Runnable {
  private final ServerRequestQueue owner;

  RefreshRunnable(ServerRequestQueue db) {
    owner = db;
  }

  @Override
  public void run() {
    ServerRequestQueue.refresh(owner);
  }
}
