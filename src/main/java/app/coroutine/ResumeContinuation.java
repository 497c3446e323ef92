/*
 * Holds the suspended state of a Selection's select call. On resumption it stores the result, sets
 * the sign bit of label and calls select again with itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Selection savedSelection;
    public Object result;
    public int label;
    public final Selection owner;

    public ResumeContinuation(Selection owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags label without changing its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.select(this);
    }
}
