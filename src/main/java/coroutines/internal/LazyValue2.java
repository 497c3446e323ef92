/*
 * Read side of a lazy value: getValue yields it, and isInitialized reports whether it is already
 * stored.
 */
package coroutines.internal;

public interface LazyValue2 {
    Object getValue();

    boolean isInitialized();
}
