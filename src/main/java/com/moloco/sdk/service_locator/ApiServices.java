/*
 * Holds process-wide lazy slots, each created on first read by a ServiceFactory given its own
 * integer, and adds typed accessors over some of them.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.NetworkMonitor;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created api services. */
public abstract class ApiServices {
    public static final Lazy deviceProvider = LazyKt.lazy(new ServiceFactory(2));

    public static final Lazy connectionProvider = LazyKt.lazy(new ServiceFactory(3));

    public static final Lazy storageProvider = LazyKt.lazy(new ServiceFactory(4));

    public static final Lazy timerProvider = LazyKt.lazy(new ServiceFactory(5));

    public static final Lazy jsonProvider = LazyKt.lazy(new ServiceFactory(6));

    /** Creates a new instance on every call. */
    public static a0.l_2 getClock() {
        return new a0.l_2(dagger.internal.Preconditions.c(null), 2);
    }

    public static NetworkMonitor getNetworkMonitor() {
        // Reading the lazy value builds it once and returns the same object afterwards. The cast
        // throws ClassCastException if that value is not a NetworkMonitor.
        return (NetworkMonitor) deviceProvider.getValue();
    }
}
