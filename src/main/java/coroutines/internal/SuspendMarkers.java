/*
 * Exposes Kotlin's COROUTINE_SUSPENDED sentinel as a static field, assigned once in the static
 * initializer.
 */
package coroutines.internal;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendMarkers {
    public static final CoroutineSingletons suspended;

    static {
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
