/*
 * Keeps a file, an owner and a ByteReadChannel reader across suspension of an x_2.p call. When
 * resumed, it records the outcome, sets the sign bit of label and calls x_2.p again with null
 * middle arguments and itself. Any IOException from that call propagates to the caller.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import B.x_2;

import io.ktor.utils.io.ByteReadChannel;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspending media stream call.
 */
public final class MediaStreamContinuation extends ContinuationImpl {
    public final x_2 owner;
    public File streamFile;
    public x_2 streamOwner;
    public ByteReadChannel streamReader;
    public Object result;
    public int label;

    public MediaStreamContinuation(x_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) throws IOException {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return x_2.p(owner, null, null, this);
    }
}
