/*
 * Keeps an event name and the resumed result across a suspension of EventService.sendBatch. On
 * resume it sets the sign bit of label and calls sendBatch on the owning service again with 0L,
 * null, null and this continuation.
 */
package com.moloco.sdk.internal.services.events;

public final class EventBatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EventService owner;
    public String eventName;
    public Object result;
    public int label;

    public EventBatchContinuation(EventService eventService, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = eventService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendBatch(0L, null, null, this);
    }
}
