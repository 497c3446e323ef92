package app.http;

import coroutines.frames.SuspendLambda;

public final class CoroutineHolder {
    /**
     * Public and non-final, so it may be assigned after construction and is null until then.
     */
    public SuspendLambda block;
}
