package app.random;

import app.platform.DeviceInfo;
import app.platformrandom.ModernRandomSource;

/**
 * Provides a base API for random number generator implementations.
 */
public abstract class RandomGenerator {
  /**
   * Shared default instance; it delegates to {@link #IMPLEMENTATION}.
   */
  public static final DefaultRandom DEFAULT = new DefaultRandom();
  /**
   * Platform implementation, chosen by the SDK version.
   */
  public static final PlatformRandom IMPLEMENTATION;

  static {
    // DeviceInfo.sdkVersion may be null, and a null version selects ModernRandomSource, as does
    // any version of 34 or above.
    Integer sdkVersion = DeviceInfo.sdkVersion;
    IMPLEMENTATION = sdkVersion != null && sdkVersion < 34 ? new PerThreadRandomSource() : new ModernRandomSource();
  }

  /**
   * Returns an Int whose lowest `bitCount` bits are random and whose other bits are zero.
   * Returns 0 when `bitCount` is 0.
   */
  public abstract int nextBits(int bitCount);

  /**
   * Returns a uniformly distributed random [Int] number.
   * All 32 bits of the result can be set high and low.
   */
  public abstract int nextInt();

  /**
   * Returns a uniformly distributed random [Long] number.
   * All 64 bits of the result can be set high and low.
   */
  public abstract long nextLong();

  /**
   * Returns a random Long in the range [from, until).
   */
  public long nextLongInRange(long from, long until) {
    // An empty or reversed range is rejected, so from == until throws rather than returning from.
    if (until <= from) {
      throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
    }
    // The width can overflow: from = -1, until = Long.MAX_VALUE gives n = Long.MIN_VALUE, which is
    // negative and falls through to the loop below.
    long n = until - from;
    if (n > 0L) {
      long rnd;
      // For a positive n this test holds only when n is a power of two, e.g. 8 (0b1000).
      if ((-n & n) == n) {
        // n is a power of two: take the needed number of random bits
        int nLow = (int) n;
        int nHigh = (int) (n >>> 32);
        if (nLow != 0) {
          // n below 2^32: n = 8 gives 31 - 28 = 3 random bits, i.e. 0..7. For n = 2^31 the int
          // cast is negative, leading zeros are 0 and 31 bits are drawn.
          rnd = nextBits(31 - Integer.numberOfLeadingZeros(nLow)) & 0xffffffffL;
        } else if (nHigh != 1) {
          rnd = ((long) nextBits(31 - Integer.numberOfLeadingZeros(nHigh)) << 32) + (nextInt() & 0xffffffffL);
        } else {
          // n is exactly 2^32, so one full 32-bit value widened without sign covers the range.
          rnd = nextInt() & 0xffffffffL;
        }
      } else {
        // reject values from the incomplete last block to stay uniform
        long bits;
        // bits is a non-negative 63-bit value. bits - rnd is the start of its block of n values.
        // If that block runs past Long.MAX_VALUE, the sum goes negative and the draw is rejected.
        do {
          bits = nextLong() >>> 1;
          rnd = bits % n;
        } while (n - 1L + (bits - rnd) < 0L);
      }
      return from + rnd;
    }
    // the range width overflows Long: draw until the value falls inside it
    long value;
    // The range covers more than half of all longs, so each draw lands inside with probability
    // above one half.
    do {
      value = nextLong();
    } while (from > value || value >= until);
    return value;
  }
}
