/*
 * Resumption state for InitStep.execute, keeping the step, an input, a context object, a
 * MetricRecorder, an AdInfo, SdkSettings and a ServiceConfig across suspensions. On resume it
 * stores the value in result, sets the sign bit of label and calls execute on the owning step
 * again with null arguments.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.internal.services.SdkSettings;

public final class InitStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final InitStep owner;
    public InitStep step;
    public Object input;
    public Object context;
    public com.moloco.sdk.acm.recorder.MetricRecorder recorder;
    public com.moloco.sdk.acm.AdInfo tracker;
    public SdkSettings settings;
    public com.moloco.sdk.internal.services.ServiceConfig config;
    public Object result;
    public int label;

    public InitStepContinuation(InitStep initStep, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = initStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }
}
