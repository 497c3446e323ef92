package flow;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x0_2;

import coroutines.context.Continuation;
import coroutines.frames.BaseContinuation;

public final class EmitContinuation extends BaseContinuation {

    public Object result;
    public x0_2 savedEmitter;
    public Object savedValue;
    public final x0_2 owner;
    public int label;

    public EmitContinuation(x0_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption. emit is re-entered with a null value
        // and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
