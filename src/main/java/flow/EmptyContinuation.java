package flow;

import coroutines.context.Continuation;
import coroutines.context.CoroutineContext;
import coroutines.context.EmptyContext;

/**
 * Shared sink: its context is empty and any resumption result is discarded.
 */
public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
