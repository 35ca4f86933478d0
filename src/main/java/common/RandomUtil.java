package common;

import java.util.Random;

/**
 * One shared source of random numbers.
 */
public final class RandomUtil {
  private static final Random random = new Random();

  private RandomUtil() {
  }

  public static int nextInt(int bound) {
    // bound must be positive; the result runs from 0 to bound - 1.
    return random.nextInt(bound);
  }
}
