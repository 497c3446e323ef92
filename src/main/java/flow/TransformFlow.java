/*
 * Flow operator that runs a suspend transform over its upstream inside a fresh coroutine scope.
 */
package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import coroutines.internal.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TransformFlow extends FlowOperator {

    public final SuspendLambda transform;

    public TransformFlow(Function3 function3, Flow flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(capacity, context, overflow, flow);
        // The Function3 must be a SuspendLambda, otherwise this cast throws ClassCastException.
        this.transform = (SuspendLambda) function3;
    }

    @Override
    public final ChannelBackedFlow create(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // Fusion keeps the same transform and upstream and swaps only context, capacity and
        // overflow.
        return new TransformFlow((Function3) this.transform, this.upstream, context, capacity, overflow);
    }

    @Override
    public final Object collectTo(FlowCollector collector, Continuation continuation) {
        // TransformStep gets this flow and the collector; the suspension marker is passed back
        // unchanged, and any other result becomes Unit.
        Object object = CoroutineScopeKt.runInScope(new TransformStep(this, collector, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return object == coroutineSingletons ? object : Unit.INSTANCE;
    }
}
