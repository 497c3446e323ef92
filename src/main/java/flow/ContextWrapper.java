/*
 * CoroutineContext that carries an extra Throwable next to a wrapped context and sends every
 * context operation to that context. plus and minusKey return the wrapped context's result, so the
 * wrapper and its error do not survive them.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextWrapper implements CoroutineContext {

    public final CoroutineContext context;
    public final Throwable error;

    public ContextWrapper(CoroutineContext context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return this.context.fold(obj, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return this.context.plus(other);
    }
}
