/*
 * Continuation that stores whatever it is resumed with in result and clears its completion
 * reference. Its context is always the empty coroutine context, and owner holds an ExoPlayer PES
 * reader.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.exoplayer2.extractor.ts.PesReader;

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
        completion = null;
        this.result = result;
    }

}
