/*
 * Keeps the entry, file and owner fields of a suspended x_2.f call across suspension. When
 * resumed, it records the outcome, sets the sign bit of label and calls x_2.f again, passing null
 * for the two middle arguments and itself as the continuation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import B.x_2;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspending media cache call.
 */
public final class MediaCacheContinuation extends ContinuationImpl {
    public final x_2 owner;
    public r3.b_2 cacheEntry;
    public File cacheFile;
    public x_2 cacheOwner;
    public Object result;
    public int label;

    public MediaCacheContinuation(x_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return x_2.f(owner, null, null, this);
    }
}
