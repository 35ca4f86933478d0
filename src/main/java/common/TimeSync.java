package common;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * When the remote settings last changed; readers and writers hold the lock.
 */
public final class TimeSync {
  public static final Lock lock = new ReentrantLock();
  static long lastUpdate;

  private TimeSync() {
  }

  public static long getLastUpdate() {
    // Does not take the lock itself; callers hold lock around the read.
    return lastUpdate;
  }
}
