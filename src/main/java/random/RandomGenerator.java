package random;

import kotlin.random.RandomKt;

import kotlin.random.jdk8.PlatformThreadLocalRandom;

import sdk.SdkVersion;

public abstract class RandomGenerator {
    /**
     * The default implementation of {@link RandomGenerator}.
     */
    public static final DefaultRandomGenerator DEFAULT =
            new DefaultRandomGenerator();

    public static final AbstractJavaRandom IMPLEMENTATION;

    static {
        // below SDK 34 a fallback generator is used
        Integer sdkVersion = SdkVersion.version;
        // Fixed once when the class loads; every DefaultRandomGenerator call goes to this
        // instance.
        IMPLEMENTATION = sdkVersion != null && sdkVersion.intValue() < 34 ? new LegacyJavaRandom() :
                    new PlatformThreadLocalRandom();
    }

    /**
     * Returns an Int number with the specified number of least significant bits of this value.
     * The returned value is filled with zeros in the remaining most significant bits
     */
    public abstract int nextBits(int bitCount);

    /**
     * Returns a random Int number, uniformly distributed over the range of Int from Int.MIN_VALUE to Int.MAX_VALUE, inclusive.
     */
    public int nextInt() {
        return nextBits(Integer.SIZE);
    }

    /**
     * Returns a random non-negative Int number less than the specified until bound.
     *
     * The generated random number is greater than or equal to zero, and less than until.
     *
     * [until] must be positive.
     *
     */
    public int nextInt(int until) {
        return nextInt(0, until);
    }

    /**
     * Returns a random Int number between from (inclusive) and until (exclusive).
     *
     * Generated number is greater than or equal to from, and less than until.
     *
     * [from] must be less than until.
     *
     */
    public int nextInt(int from, int until) {
        if(until <= from) {
            throw new IllegalArgumentException(RandomKt.boundsErrorMessage(from, until).toString());
        }
        else {
            int number;

            int n = until - from;
            // n <= 0 means until - from overflowed int; n == MIN_VALUE is the exact 2^31 span,
            // which still works with the bit-mask path.
            if(n > 0 || n == Integer.MIN_VALUE) {
                // Power of two: uniform low bits suffice, e.g. n = 8 takes 3 bits.
                if((-n & n) == n) {
                    int bitCount = 31 - Integer.numberOfLeadingZeros(n);
                    number = nextBits(bitCount);
                } else {
                    int bits, value;
                    do {
                        // The shift leaves a non-negative 31-bit value, so % never returns a
                        // negative remainder.
                        bits = nextInt() >>> 1;
                        value = bits % n;
                    } while(bits - value + (n-1) < 0);
                    number = value;
                }
            }
            else {
                // The span does not fit in an int, so whole-range draws are repeated until one
                // lands in [from, until).
                do {
                    number = nextInt();
                } while(from > number || number >= until);
                return number;
            }

            return from + number;
        }
    }

    /**
     * Returns a random Long number, uniformly distributed over the range of Long from Long.MIN_VALUE to Long.MAX_VALUE, inclusive.
     */
    public long nextLong() {
        // Adding the signed low half can borrow from the high half; the sum still covers every
        // long.
        return ((long) nextInt() << 32) + nextInt();
    }

    /**
     * Returns a random non-negative Long number less than the specified until bound.
     *
     * The generated random number is greater than or equal to zero, and less than until.
     *
     * until must be positive.
     *
     */
    public long nextLong(long until) {
        return nextLong(0, until);
    }

    /**
     * Returns a random Long number between from (inclusive) and until (exclusive).
     *
     * Generated number is greater than or equal to from, and less than until.
     *
     * [from] must be less than until.
     */
    public long nextLong(long from, long until) {
        if(until <= from) {
            throw new IllegalArgumentException(RandomKt.boundsErrorMessage(from, until).toString());
        }
        else {
            long number;

            long n = until - from;
            if(n > 0) {
                if((-n & n) == n) {
                    // n is a single set bit, so only one of its two 32-bit halves is non-zero.
                    int nlsb = (int) n;
                    int nmsb = (int) (n >>> 32);
                    // n < 2^32: the needed bits come from one 32-bit draw, masked so the long
                    // stays non-negative.
                    if(nlsb != 0) {
                        int bitCount = 31 - Integer.numberOfLeadingZeros(nlsb);
                        number = nextBits(bitCount) & 0xFFFFFFFFL;
                    } else if(nmsb != 1) {
                        int bitCount = 31 - Integer.numberOfLeadingZeros(nmsb);
                        number = ((long) nextBits(bitCount) << 32) + (nextInt() & 0xFFFFFFFFL);
                    } else {
                        number = nextInt() & 0xFFFFFFFFL;
                    }
                } else {
                    long bits, value;
                    do {
                        bits = nextLong() >>> 1;
                        value = bits % n;
                    } while(bits - value + (n-1) < 0);
                    number = value;
                }
            }
            else {
                do {
                    number = nextLong();
                } while(from > number || number >= until);
                return number;
            }

            return from + number;
        }
    }
}
