/*
 * Carries a VastAdModel, an AudioFormatInfo and a delay across suspensions of b4.a_2.i.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.AudioFormatInfo;

public final class VastParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public com.moloco.sdk.internal.publisher.nativead.model.VastAdModel adModel;
    public AudioFormatInfo vastAd;
    public long delayMillis;
    public Object rawResult;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // ORing Integer.MIN_VALUE into label leaves its low bits unchanged and marks the call as a
        // resumption; the method is re-entered with null, null and 0L, so any state it needs must
        // already sit in this object's fields.
        this.label |= Integer.MIN_VALUE;
        return b4.a_2.i(null, null, 0L, this);
    }

    public VastParseContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
