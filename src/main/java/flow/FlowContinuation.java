/*
 * Holds the suspended state of EmitTarget.emit; on resume it stores the result, sets the top bit
 * of label and re-enters emit with a null value and itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public Object result;
    public final EmitTarget owner;
    public int label;

    public FlowContinuation(EmitTarget owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
