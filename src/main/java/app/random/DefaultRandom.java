/*
 * Holds no state of its own: bit, int and long draws are forwarded to the static IMPLEMENTATION
 * chosen once in RandomGenerator, so all instances share one source.
 */
package app.random;

import java.io.Serializable;

/**
 * Delegates to the platform implementation of RandomGenerator.
 */
public final class DefaultRandom extends RandomGenerator implements Serializable {

  @Override
  public final int nextBits(int bitCount) {
    return IMPLEMENTATION.nextBits(bitCount);
  }

  @Override
  public final int nextInt() {
    return IMPLEMENTATION.nextInt();
  }

  @Override
  public final long nextLong() {
    return IMPLEMENTATION.nextLong();
  }

  @Override
  public final long nextLongInRange(long from, long until) {
    throw null;
  }
}
