/*
 * Shared collector that drops every value and returns Unit at once, never suspending.
 */
package flow;

import kotlin.coroutines.Continuation;
import coroutines.internal.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector {

    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
