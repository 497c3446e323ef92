/*
 * A serializable RandomGenerator whose methods forward to RandomGenerator.IMPLEMENTATION. That
 * implementation is chosen once in RandomGenerator's static initializer, depending on the SDK
 * version.
 */
package random;

import java.io.Serializable;

public final class DefaultRandomGenerator extends RandomGenerator implements Serializable {

    @Override
    public final int nextBits(int bitCount) {
        return RandomGenerator.IMPLEMENTATION.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomGenerator.IMPLEMENTATION.nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return RandomGenerator.IMPLEMENTATION.nextInt(until);
    }

    @Override
    public final int nextInt(int from, int until) {
        // AbstractJavaRandom does not override this method, so the base RandomGenerator bounds
        // algorithm runs on top of the implementation's nextBits and nextInt.
        return RandomGenerator.IMPLEMENTATION.nextInt(from, until);
    }

    @Override
    public final long nextLong() {
        return RandomGenerator.IMPLEMENTATION.nextLong();
    }

    @Override
    public final long nextLong(long until) {
        throw null;
    }

    @Override
    public final long nextLong(long from, long until) {
        // As with nextInt(from, until), the base algorithm does the range work, drawing from the
        // implementation's nextBits, nextInt and nextLong.
        return RandomGenerator.IMPLEMENTATION.nextLong(from, until);
    }
}
