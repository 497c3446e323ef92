/*
 * A suspend lambda taking a scope and a continuation. On each invoke it builds a fresh copy bound
 * to the given completion and runs it straight through, returning Unit without suspending.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.ParseFailure;
import com.moloco.sdk.internal.ParseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of two arguments that completes at once after checking the captured result.
 */
public final class MediaCollector extends SuspendLambda implements Function2 {
    public final ParseResult source;

    public MediaCollector(ParseResult source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each invocation gets its own instance that shares the captured source.
        return new MediaCollector(source, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The cast throws ClassCastException unless scope is an kotlinx.coroutines.CoroutineScope.
        MediaCollector collector = (MediaCollector) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is not passed on; invoke always returns Unit itself.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // After outcome is passed to L4.b_2.K, the next statement casts source to ParseFailure. A
        // source of another ParseResult type throws ClassCastException, and a null source throws
        // NullPointerException from getClass. Unit is therefore returned only for a non-null
        // ParseFailure.
        L4.b_2.K(outcome);
        ((ParseFailure) source).getClass();
        return Unit.INSTANCE;
    }
}
