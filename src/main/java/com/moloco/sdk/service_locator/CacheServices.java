/*
 * Holds one process-wide lazy slot whose value ProviderFactory(18) creates on first read.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.bidtoken.providers.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created cache service. */
public abstract class CacheServices {
    public static final Lazy cacheProvider = LazyKt.lazy(new ProviderFactory(18));
}
