/*
 * Single shared sentinel; AtomicLazy compares against it by identity to mark an unset value.
 */
package coroutines.internal;

public final class UninitializedMarker {
    public static final UninitializedMarker INSTANCE = new UninitializedMarker();

}
