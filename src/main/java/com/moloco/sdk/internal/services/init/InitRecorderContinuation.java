/*
 * Holds a MetricRecorder and an AdInfo across suspensions of SdkInitializer.recordInit.
 * invokeSuspend saves the resumed value, sets the sign bit of label and re-enters recordInit on
 * the owner with null arguments and this continuation.
 */
package com.moloco.sdk.internal.services.init;

public final class InitRecorderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SdkInitializer owner;
    public com.moloco.sdk.acm.recorder.MetricRecorder recorder;
    public com.moloco.sdk.acm.AdInfo tracker;
    public Object result;
    public int label;

    public InitRecorderContinuation(SdkInitializer sdkInitializer, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = sdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordInit(null, null, this);
    }
}
