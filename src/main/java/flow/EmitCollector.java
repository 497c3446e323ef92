/*
 * Collector that sends each emitted value into the channel of a producer coroutine. It passes back
 * the suspension marker when send suspends and Unit otherwise.
 */
package flow;

import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.coroutines.Continuation;
import coroutines.internal.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitCollector implements FlowCollector {

    public final ProducerScope scope;

    public EmitCollector(ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The scope must be a ProducerCoroutine; any other ProducerScope throws ClassCastException
        // here.
        Object object = ((ProducerCoroutine) scope).channel.send(continuation, obj);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return object == coroutineSingletons ? object : Unit.INSTANCE;
    }
}
