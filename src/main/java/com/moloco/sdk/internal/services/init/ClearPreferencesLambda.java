package com.moloco.sdk.internal.services.init;

import K3.A_2;

import j4.C_2;

/**
 * Coroutine that wipes all init preferences; it has no suspension points.
 */
public final class ClearPreferencesLambda extends R3.i implements Z3.g {
    public final InitPreferencesStore holder;

    public ClearPreferencesLambda(InitPreferencesStore preferencesStore, P3.c_2 continuation) {
        super(2, continuation);
        this.holder = preferencesStore;
    }

    @Override
    public final P3.c_2 create(Object obj, P3.c_2 continuation) {
        return new ClearPreferencesLambda(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearPreferencesLambda clearPreferencesLambda = (ClearPreferencesLambda) create((C_2) obj, (P3.c_2) obj2);
        A_2 unit = A_2.a;
        // Runs the body synchronously and returns unit rather than a suspension marker.
        clearPreferencesLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Q3.a_2 coroutineSingletons = Q3.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure before touching the preferences.
        L4.b_2.K(obj);
        // commit writes synchronously, so the clear is on disk before this returns.
        this.holder.preferences.edit().clear().commit();
        return A_2.a;
    }
}
