/*
 * Keeps an SdkInitializer, a mediation name, a MediationInfo and an EventRecorder across
 * suspensions of SdkInitializer.initialize. invokeSuspend records the resumed value, ORs
 * Integer.MIN_VALUE into label and calls initialize on the owner with three nulls and this
 * continuation.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.publisher.MediationInfo;

public final class MediationInitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SdkInitializer owner;
    public SdkInitializer initializer;
    public String mediationName;
    public MediationInfo mediationInfo;
    public com.moloco.sdk.acm.recorder.EventRecorder recorder;
    public Object result;
    public int label;

    public MediationInitContinuation(SdkInitializer sdkInitializer, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = sdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(null, null, null, this);
    }
}
