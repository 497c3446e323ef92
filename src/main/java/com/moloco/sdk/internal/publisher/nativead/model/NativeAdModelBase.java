/*
 * Abstract base that holds one NativeAdContent, set once at construction, for subclasses to read.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public abstract class NativeAdModelBase {
    public final NativeAdContent content;

    public NativeAdModelBase(NativeAdContent eVar) {
        this.content = eVar;
    }
}
