/*
 * Holds a delay, a parsed value and an item list across a suspension of b4.a_2.a. On resume it
 * records the result, sets the sign bit of label and re-enters that method with null, null, 0L and
 * itself.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import java.util.List;

public final class ListParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long delayMillis;
    public Object parsed;
    public List items;
    public Object rawResult;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.label |= Integer.MIN_VALUE;
        return b4.a_2.a(null, null, 0L, this);
    }

    public ListParseContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
