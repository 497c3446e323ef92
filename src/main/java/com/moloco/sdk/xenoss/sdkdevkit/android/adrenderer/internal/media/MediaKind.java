package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** Base of the media kinds. */
public abstract class MediaKind extends MediaKindBase {
}
