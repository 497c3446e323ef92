/*
 * Holds the suspended state of x0.emit between resumptions.
 */
package flow;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public x0 savedEmitter;
    public Object savedValue;
    public final x0 owner;
    public int label;

    public EmitContinuation(x0 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on label, keeping its low bits, before emit is re-entered with a null
        // value and this same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
