package common;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out activity request codes that do not clash between the parts of an app.
 */
public final class RequestCodes {
  private static final AtomicInteger next = new AtomicInteger(0x5c00);

  private RequestCodes() {
  }

  public static int next() {
    // Atomic, so every call gives a distinct value, even across threads.
    return next.getAndIncrement();
  }
}
