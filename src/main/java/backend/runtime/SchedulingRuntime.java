/*
 * Holds, as final public fields, the executor, scheduler, event store and two synchronization
 * guards that RuntimeFactory passes in. It has no behavior beyond storing them for the
 * ComponentContract it implements.
 */
package backend.runtime;

import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.scheduling.Scheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SchedulingRuntime implements ComponentContract {
    /**
     * The logger is named after TransportRuntime, not this class, so its output appears under that
     * name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final Scheduler scheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;
    public final SynchronizationGuard synchronizer;

    /**
     * Arguments are stored as given, with no null checks. The last two parameters have the same
     * type, so callers must keep guard before synchronizer.
     */
    public SchedulingRuntime(Executor executor,
                             Scheduler scheduler,
                             EventStore eventStore,
                             SynchronizationGuard guard, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.guard = guard;
        this.synchronizer = synchronizer;
    }
}
