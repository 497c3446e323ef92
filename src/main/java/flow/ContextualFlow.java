package flow;

import channels.OverflowPolicy;
import coroutines.context.CoroutineContext;
import flowapi.Flow;

public interface ContextualFlow extends Flow {
    /**
     * Implementations return a flow built for the given context, capacity and overflow policy.
     */
    Flow fuse(CoroutineContext context, int capacity, OverflowPolicy overflow);
}
