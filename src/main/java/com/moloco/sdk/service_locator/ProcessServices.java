/*
 * Holds four process-wide lazy slots built by ServiceFactory with integers 7 to 10, plus typed
 * getters for two of them. EventsServices reads cryptoProvider when it builds an EventTracker.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created process services. */
public abstract class ProcessServices {
    public static final Lazy encoderProvider = LazyKt.lazy(new ServiceFactory(7));

    public static final Lazy cryptoProvider = LazyKt.lazy(new ServiceFactory(8));

    public static final Lazy fileProvider = LazyKt.lazy(new ServiceFactory(9));

    public static final Lazy persistentProvider = LazyKt.lazy(new ServiceFactory(10));

    public static c3.e getEncoder() {
        return (c3.e) encoderProvider.getValue();
    }

    public static PersistentTransport getPersistentTransport() {
        // Throws ClassCastException if the lazy value is not a PersistentTransport.
        return (PersistentTransport) persistentProvider.getValue();
    }
}
