/*
 * Allocates and frees slots on a SlotOwner; freeing returns continuations.
 */
package flow;

import kotlin.coroutines.Continuation;

public abstract class SlotPolicy {

    public abstract boolean allocate(SlotOwner owner);

    public abstract Continuation[] free(SlotOwner owner);
}
