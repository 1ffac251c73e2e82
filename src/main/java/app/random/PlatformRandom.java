/*
 * Lets a subclass supply a java.util.Random through getRandom, called anew on every draw, and maps
 * the generator API onto it.
 */
package app.random;

import java.util.Random;

/**
 * Generates random numbers using [Random].
 */
public abstract class PlatformRandom extends RandomGenerator {
  public abstract Random getRandom();

  @Override
  public final int nextBits(int bitCount) {
    // Shifting by 32 - bitCount keeps the top bitCount bits, so 8 gives a value in 0..255; the
    // mask -bitCount >> 31 is all ones above 0 and zero for 0, where a shift by 32 would wrap to 0
    // and keep every bit.
    return getRandom().nextInt() >>> (32 - bitCount) & -bitCount >> 31;
  }

  @Override
  public final int nextInt() {
    return getRandom().nextInt();
  }

  @Override
  public final long nextLong() {
    return getRandom().nextLong();
  }
}
