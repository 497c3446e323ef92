/*
 * Provides eighteen shared MediaKind constants, each a separate object created once when the class
 * is initialized. MediaKindValue adds no fields or methods of its own.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** Shared instances of the media kind. */
public final class MediaKindValue extends MediaKind {
    /**
     * Comparing with == is reliable because each constant is a single instance. Whether equals
     * also tells them apart depends on MediaKindBase, since this class does not override it.
     */
    public static final MediaKindValue variant01 = new MediaKindValue();
    public static final MediaKindValue variant02 = new MediaKindValue();
    public static final MediaKindValue variant03 = new MediaKindValue();
    public static final MediaKindValue variant04 = new MediaKindValue();
    public static final MediaKindValue variant05 = new MediaKindValue();
    public static final MediaKindValue variant06 = new MediaKindValue();
    public static final MediaKindValue variant07 = new MediaKindValue();
    public static final MediaKindValue variant08 = new MediaKindValue();
    public static final MediaKindValue variant09 = new MediaKindValue();
    public static final MediaKindValue variant10 = new MediaKindValue();
    public static final MediaKindValue variant11 = new MediaKindValue();
    public static final MediaKindValue variant12 = new MediaKindValue();
    public static final MediaKindValue variant13 = new MediaKindValue();
    public static final MediaKindValue variant14 = new MediaKindValue();
    public static final MediaKindValue variant15 = new MediaKindValue();
    public static final MediaKindValue variant16 = new MediaKindValue();
    public static final MediaKindValue variant17 = new MediaKindValue();
    public static final MediaKindValue variant18 = new MediaKindValue();
}
