package coroutines.internal;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import extractor.PesReader;

/**
 * Keeps the last value it was resumed with. Its context is always empty.
 */
public final class ResultContinuation implements Continuation {
    public Continuation completion;
    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public PesReader owner;

    @Override
    public final void resumeWith(Object result) {
        // The completion reference is dropped before the result is stored.
        completion = null;
        this.result = result;
    }

}
