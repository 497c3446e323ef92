/*
 * Holds five process-wide lazy slots, each filled on first read by a ProviderFactory with its own
 * integer. Typed getters expose the tracking and error-reporting entries.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.services.TrackingService;
import com.moloco.sdk.internal.services.bidtoken.providers.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created core services. */
public abstract class CoreServices {
    public static final Lazy analyticsProvider = LazyKt.lazy(new ProviderFactory(13));

    public static final Lazy networkProvider = LazyKt.lazy(new ProviderFactory(14));

    public static final Lazy trackingProvider = LazyKt.lazy(new ProviderFactory(15));

    public static final Lazy errorProvider = LazyKt.lazy(new ProviderFactory(16));

    public static final Lazy loggerProvider = LazyKt.lazy(new ProviderFactory(17));

    public static TrackingService getTrackingService() {
        // Both getters return the single cached instance. The cast throws ClassCastException if
        // the lazy value has another type.
        return (TrackingService) trackingProvider.getValue();
    }

    public static ErrorReporter getErrorReporter() {
        return (ErrorReporter) errorProvider.getValue();
    }
}
