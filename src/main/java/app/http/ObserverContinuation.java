/*
 * Two-argument suspend lambda that receives a BidTokenResponse and does nothing with it. invoke
 * builds a fresh instance through create, which discards the response. It then runs invokeSuspend,
 * which only rethrows a failed result through checkResult and returns Unit.
 */
package app.http;

import bidding.BidTokenResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import coroutines.internal.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ObserverContinuation extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserverContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a BidTokenResponse throws ClassCastException here.
        ObserverContinuation observerContinuation = (ObserverContinuation) create((BidTokenResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observerContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        return Unit.INSTANCE;
    }

    public ObserverContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }
}
