/*
 * A RandomGenerator implementation that forwards to the java.util.Random returned by getRandom,
 * which each method calls anew.
 */
package random;

import java.util.Random;

/**
 * Base for generators backed by a {@link java.util.Random}.
 */
public abstract class AbstractJavaRandom extends RandomGenerator {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // This keeps the top bitCount bits of a random int. For bitCount 3, a shift of 29 leaves
        // 0..7. For bitCount 0, the mask -0>>31 is 0, so the result is 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return getRandom().nextInt(until);
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }
}
