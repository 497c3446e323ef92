/*
 * Suspend lambda that empties the preferences held by an InitPreferencesStore. create copies the
 * store reference into a fresh instance, and invoke builds one and runs its body once with Unit.
 * The body clears an editor and commits it before returning Unit.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class ClearPreferencesLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final InitPreferencesStore holder;

    public ClearPreferencesLambda(InitPreferencesStore preferencesStore, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = preferencesStore;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearPreferencesLambda(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearPreferencesLambda clearPreferencesLambda = (ClearPreferencesLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point and always returns Unit, so discarding its result and
        // returning Unit loses nothing.
        clearPreferencesLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L4.b_2.K(obj);
        this.holder.preferences.edit().clear().commit();
        return Unit.INSTANCE;
    }
}
