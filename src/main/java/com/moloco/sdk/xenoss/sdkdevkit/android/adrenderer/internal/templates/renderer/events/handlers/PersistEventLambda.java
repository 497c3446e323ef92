/*
 * A two-argument suspend lambda that holds an EventHolder and a string payload, and on each run
 * hands the payload to the holder's persistent transport. create makes a fresh copy bound to a new
 * continuation, invoke runs that copy at once, and invokeSuspend does the send.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl;

public final class PersistEventLambda extends SuspendLambda implements Function2 {
    public final EventHolder holder;
    public final String payload;

    public PersistEventLambda(EventHolder eventHolder, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = eventHolder;
        this.payload = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PersistEventLambda(this.holder, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance, so runs share the captured holder and payload but no run
        // state.
        PersistEventLambda lambda = (PersistEventLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        L4.b_2.K(obj);
        // The transport is cast to PersistentTransportImpl, so any other PersistentTransport
        // implementation fails with ClassCastException. The body never returns the suspended
        // marker, so it finishes in one step.
        PersistentTransport persistentTransport = this.holder.transport;
        String str = this.payload;
        ((PersistentTransportImpl) persistentTransport).send(str);
        return Unit.INSTANCE;
    }
}
