/*
 * Dagger factory that builds a SchedulingRuntime from five injected providers. Each get() call
 * asks every provider for a value and constructs a new runtime from the results.
 */
package backend.runtime;


import com.google.android.datatransport.runtime.scheduling.Scheduler;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RuntimeFactory implements Factory {
    public final Provider executorProvider;
    public final Provider schedulerProvider;
    public final Provider eventStoreProvider;
    public final Provider guardProvider;
    public final Provider synchronizerProvider;

    public RuntimeFactory(Provider executorProvider, Provider schedulerProvider, Provider eventStoreProvider, Provider guardProvider, Provider synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in field order. The two SynchronizationGuard arguments share a
        // type, so swapping guardProvider and synchronizerProvider would still compile but would
        // pass each guard into the other's slot.
        return new SchedulingRuntime((Executor) executorProvider.get(), (Scheduler) schedulerProvider.get(), (EventStore) eventStoreProvider.get(), (SynchronizationGuard) guardProvider.get(), (SynchronizationGuard) synchronizerProvider.get());
    }
}
