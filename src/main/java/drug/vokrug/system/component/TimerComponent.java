/*
 * Runs delayed and repeating tasks on one scheduler thread, so tasks run one at a time and a slow
 * task delays the rest. Delays and periods are in milliseconds. After destroy shuts the scheduler
 * down, new schedule calls are rejected.
 */
package drug.vokrug.system.component;

import drug.vokrug.annotations.ApplicationScope;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@ApplicationScope
public class TimerComponent extends CoreComponent {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    
    @Override
    public void destroy() {
        scheduler.shutdown();
    }

    public ScheduledFuture<?> schedule(final Runnable runnable, final long ms) {
        return scheduler.schedule(runnable, ms, TimeUnit.MILLISECONDS);
    }

    public ScheduledFuture<?> schedule(final Runnable runnable, final long startDelay, final long period) {
        // Runs at a fixed rate from the start time; if a run throws, all later runs are
        // suppressed.
        return scheduler.scheduleAtFixedRate(runnable, startDelay, period, TimeUnit.MILLISECONDS);
    }
}
