/*
 * Final SuspendFunction that only hands its continuation to the superclass constructor.
 */
package coroutine;

import kotlin.coroutines.Continuation;

public final class CoroutineWrapper extends SuspendFunction{

    public CoroutineWrapper(Continuation continuation) {
        super(continuation);
    }
}
