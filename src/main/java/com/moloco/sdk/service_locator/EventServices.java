/*
 * Holds seven process-wide event-related lazy slots, each filled on first read by a
 * ProviderFactory with a distinct integer. The writer and reader getters return typed views of two
 * of them, and EventsServices reads these when it builds an EventTracker.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.EventReader;
import com.moloco.sdk.internal.services.EventWriter;
import com.moloco.sdk.internal.services.bidtoken.providers.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Lazily created event services. */
public abstract class EventServices {
    public static final Lazy writerProvider = LazyKt.lazy(new ProviderFactory(20));

    public static final Lazy readerProvider = LazyKt.lazy(new ProviderFactory(21));

    public static final Lazy queueProvider = LazyKt.lazy(new ProviderFactory(22));

    public static final Lazy sinkProvider = LazyKt.lazy(new ProviderFactory(23));

    public static final Lazy configProvider = LazyKt.lazy(new ProviderFactory(24));

    public static final Lazy sessionProvider = LazyKt.lazy(new ProviderFactory(25));

    public static final Lazy clockProvider = LazyKt.lazy(new ProviderFactory(26));

    public static EventWriter getEventWriter() {
        // Builds the writer on first access; later calls return that same object.
        return (EventWriter) writerProvider.getValue();
    }

    public static EventReader getEventReader() {
        return (EventReader) readerProvider.getValue();
    }
}
