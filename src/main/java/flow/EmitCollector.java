package flow;

import channels.ProducerTask;
import channels.SendScope;
import coroutines.context.Continuation;
import coroutines.internal.Unit;
import coroutines.intrinsics.CoroutineSingletons;
import flowapi.FlowCollector;

public final class EmitCollector implements FlowCollector {

    public final SendScope scope;

    public EmitCollector(SendScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // scope must be a ProducerTask or the cast throws. Each value is sent to its channel.
        Object object = ((ProducerTask) scope).channel.send(continuation, obj);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is passed up so the emitter suspends; any other send result
        // becomes Unit.
        return object == coroutineSingletons ? object : Unit.INSTANCE;
    }
}
