/*
 * Holds one process-wide lazy slot, created on first read by ProviderFactory(19) and reused for
 * later reads.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.bidtoken.providers.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created network service. */
public abstract class NetworkServices {
    public static final Lazy clientProvider = LazyKt.lazy(new ProviderFactory(19));
}
