/*
 * A single shared instance, alongside a volatile SDK context slot and three lazily created
 * ProviderFactory services.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkContext;
import com.moloco.sdk.internal.services.bidtoken.providers.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Singleton holding the SDK context and further lazily created services. */
public final class ServiceLocator2 {
    public static final ServiceLocator2 instance = new ServiceLocator2();

    /**
     * Volatile, so a context set on one thread is visible to readers on other threads. It stays
     * null until something assigns it.
     */
    public static volatile SdkContext sdkContext;

    public static final Lazy appProvider = LazyKt.lazy(new ProviderFactory(27));

    public static final Lazy loggerProvider = LazyKt.lazy(new ProviderFactory(28));

    public static final Lazy metricsProvider = LazyKt.lazy(new ProviderFactory(29));
}
