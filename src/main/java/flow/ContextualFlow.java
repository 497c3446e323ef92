/*
 * Flow that can be rebuilt with a new context, buffer capacity and overflow policy.
 */
package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface ContextualFlow extends Flow {
    Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow);
}
