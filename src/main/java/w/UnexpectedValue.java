/*
 * A static helper whose fail throws IllegalStateException carrying the value; for example, fail(3)
 * gives "unexpected value: 3".
 */
package w;

/**
 * A helper that never returns: it fails with the value it was given (its callers follow it with
 * "throw null", which is never reached).
 */
public final class UnexpectedValue {

    private UnexpectedValue() {
    }

    public static void fail(Object value) {
        throw new IllegalStateException("unexpected value: " + value);
    }
}
