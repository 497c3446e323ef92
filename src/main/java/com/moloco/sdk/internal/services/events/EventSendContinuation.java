/*
 * Resumption state for EventService.send. Its fields keep a service, a b4.a_2 value, three
 * SdkEvent values and a timestamp across suspensions. invokeSuspend stores the resumed value, sets
 * the sign bit of label and re-enters send on the owner with 0L, null and this continuation.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.SdkEvent;

public final class EventSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EventService owner;
    public EventService service;
    public b4.a_2 config;
    public SdkEvent event;
    public SdkEvent batch;
    public SdkEvent cached;
    public long timestampMillis;
    public Object result;
    public int label;

    public EventSendContinuation(EventService eventService, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = eventService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send(0L, null, this);
    }
}
