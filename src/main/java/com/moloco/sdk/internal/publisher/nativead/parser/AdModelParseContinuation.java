/*
 * Resumption state for a suspending parse that yields an AdModel: invokeSuspend saves the resumed
 * value in rawResult, sets the sign bit of label and calls b4.a_2.h again with null, null and this
 * continuation.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

public final class AdModelParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public com.moloco.sdk.internal.publisher.nativead.model.AdModel adModel;
    public Object rawResult;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.label |= Integer.MIN_VALUE;
        return b4.a_2.h(null, null, this);
    }

    public AdModelParseContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
