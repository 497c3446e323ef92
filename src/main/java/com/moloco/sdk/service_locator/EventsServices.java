/*
 * Holds three lazy slots filled by ServiceFactory and assembles an EventTracker from services
 * spread over the other locator classes.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.CryptoService;
import com.moloco.sdk.internal.services.EventSink;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.events.EventQueue;
import com.moloco.sdk.internal.services.events.EventTracker;
import com.moloco.sdk.internal.services.proto.ConnectionService;
import com.moloco.sdk.internal.services.usertracker.UserIdTracker;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created events services. */
public abstract class EventsServices {
    public static final Lazy authProvider = LazyKt.lazy(new ServiceFactory(12));

    public static final Lazy trackerProvider = LazyKt.lazy(new ServiceFactory(13));

    public static final Lazy eventQueueProvider = LazyKt.lazy(new ServiceFactory(14));

    /** Builds a new event tracker from the shared services. */
    public static EventTracker getEventTracker() {
        // Each call makes a new EventTracker but passes the shared, lazily cached dependencies.
        // Every tracker therefore gets the same writer, crypto, reader, sink, user-id tracker,
        // storage, connection and queue objects. The first call creates any of these not yet
        // built. Argument order must match the EventTracker constructor, and each cast throws
        // ClassCastException on a mismatched type.
        return new EventTracker(
                EventServices.getEventWriter(),
                ((CryptoService)
                        ProcessServices.cryptoProvider.getValue()),
                EventServices.getEventReader(),
                ((EventSink)
                        EventServices.sinkProvider.getValue()),
                ((UserIdTracker)
                        trackerProvider.getValue()),
                ((StorageService)
                        ApiServices.storageProvider.getValue()),
                ((ConnectionService)
                        ApiServices.connectionProvider.getValue()),
                ((EventQueue)
                        eventQueueProvider.getValue()));
    }
}
