package coroutine;

import coroutines.SuspendBlock;

/**
 * Adds no behaviour; it only passes the block to SuspendFunction.
 */
public final class CoroutineWrapper extends SuspendFunction{

    public CoroutineWrapper(SuspendBlock continuation) {
        super(continuation);
    }
}
