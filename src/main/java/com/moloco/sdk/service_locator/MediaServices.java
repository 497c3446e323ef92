/*
 * Holds two lazy media slots built by ServiceFactory, with a getter that exposes the first one as
 * a MediaConfig.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created media services. */
public abstract class MediaServices {
    public static final Lazy mediaRendererProvider = LazyKt.lazy(new ServiceFactory(0));

    public static final Lazy mediaCacheProvider = LazyKt.lazy(new ServiceFactory(1));

    public static MediaConfig getMediaPlayer() {
        // Despite the method name, this returns the MediaConfig held by mediaRendererProvider.
        return (MediaConfig) mediaRendererProvider.getValue();
    }
}
