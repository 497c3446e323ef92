/*
 * Computes a value on first read from initializer and publishes it through a compare-and-set on
 * field c, so concurrent readers all see one stored result. Several threads may run initializer at
 * once. Only the first to swap c away from UninitializedMarker wins, and the others return the
 * stored value. Computation happens only while c holds the marker; any other value, including
 * null, is returned as is.
 */
package coroutines.internal;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements LazyValue2, Serializable {
    public volatile Function0 initializer;
    // Looked up by name through VALUE_UPDATER.
    public volatile Object c;

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "c");

    @Override
    public Object getValue() {
        Object current = c;
        Object uninitialized = UninitializedMarker.INSTANCE;

        if (current != uninitialized) {
            return current;
        } else {
            Function0 init = initializer;

            if (init != null) {
                Object computed = init.invoke();
                AtomicReferenceFieldUpdater updater = VALUE_UPDATER;

                // Retries while c still holds the marker. Once another thread has published, the
                // loop exits and the winner's value is returned instead of this thread's result.
                do {
                    if (updater.compareAndSet(this, uninitialized, computed)) {
                        initializer = null;
                        return computed;
                    }
                } while (updater.get(this) == uninitialized);
            }

            return c;
        }
    }

    @Override
    public boolean isInitialized() {
        return c != UninitializedMarker.INSTANCE;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
