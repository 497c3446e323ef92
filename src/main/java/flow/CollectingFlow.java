/*
 * Flow operator that forwards its upstream straight to the collector, with capacity, context and
 * overflow kept in the FlowOperator base. create rebuilds it with fused settings but the same
 * upstream. collectTo passes the suspension marker through and maps any other result to Unit.
 */
package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import coroutines.internal.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingFlow extends FlowOperator {
    // Bits of the mask select the default capacity, context and overflow policy.
    public CollectingFlow(Flow flow, CoroutineContext dispatcher, int capacity, BufferOverflow overflow, int mask) {
        // Example: mask 6 gives capacity -3 and EmptyCoroutineContext with the given overflow;
        // mask 0 keeps all three arguments.
        super((mask & 4) != 0 ? -3 : capacity, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : dispatcher, (mask & 8) != 0 ? BufferOverflow.SUSPEND : overflow, flow);
    }

    @Override
    public final ChannelBackedFlow create(CoroutineContext context, int capacity, BufferOverflow overflow) {
        return new CollectingFlow(capacity, context, overflow, this.upstream);
    }

    @Override
    public final Flow getUpstream() {
        return this.upstream;
    }

    @Override
    public final Object collectTo(FlowCollector collector, Continuation continuation) {
        Object object = this.upstream.collect(collector, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return object == coroutineSingletons ? object : Unit.INSTANCE;
    }

    public CollectingFlow(int capacity, CoroutineContext context, BufferOverflow overflow, Flow flow) {
        super(capacity, context, overflow, flow);
    }
}
