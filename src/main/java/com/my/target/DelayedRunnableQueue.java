/*
 * Batches runnables and runs every pending one together on a handler after delayMillis. post adds
 * a runnable to a weak-keyed set and schedules the shared flush task only when the set goes from
 * empty to non-empty, so one timer serves the whole batch; remove cancels that timer once the set
 * is empty. Runnables stay registered after running, so flush keeps repeating every delayMillis
 * until all are removed, collected or dropped by close.
 */
package com.my.target;

import android.os.Handler;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class DelayedRunnableQueue implements Closeable {

    /**
     * Shared queue on the main-thread handler with a delay of 1000 ms.
     */
    public static final DelayedRunnableQueue DEFAULT = new DelayedRunnableQueue(ThreadUtils.mainHandler, 1000);

    /**
     * Weak keys let a runnable that nothing else references drop out without remove; the Boolean
     * values are only markers.
     */
    private final WeakHashMap pending = new WeakHashMap<>();

    private final Handler handler;

    public final int delayMillis;

    private final Runnable flushTask;

    public static DelayedRunnableQueue create(final int delayMillis) {
        return new DelayedRunnableQueue(ThreadUtils.mainHandler, delayMillis);
    }

    public void remove(final Runnable runnable) {
        synchronized (this) {
            pending.remove(runnable);

            if (pending.size() == 0) {
                handler.removeCallbacks(flushTask);
            }
        }
    }

    public static DelayedRunnableQueue create(final Handler handler, final int delayMillis) {
        return new DelayedRunnableQueue(handler, delayMillis);
    }

    public void post(final Runnable runnable) {
        synchronized (this) {
            final int sizeBefore = pending.size();
            final Boolean replaced = (Boolean) this.pending.put(runnable, Boolean.TRUE);

            // Only a new key added to an empty set schedules a flush, so posting the same runnable
            // twice or posting while a flush is pending adds no second timer.
            if (replaced == null && sizeBefore == 0) {
                scheduleFlush();
            }
        }
    }

    private void scheduleFlush() {
        handler.postDelayed(flushTask, delayMillis);
    }

    private DelayedRunnableQueue(final Handler handler, final int delayMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;

        flushTask = new FlushRunnable(this, 25);
    }

    public void flush() {
        synchronized (this) {
            // Iterates over a copy so runnables that call remove or post during the loop do not
            // disturb the iteration.
            final List<Runnable> runnables = new ArrayList<>(pending.keySet());

            for (final Runnable runnable : runnables) {
                runnable.run();
            }

            // Reschedules while any runnable remains, which turns the queue into a repeating tick.
            if (pending.keySet().size() > 0) {
                scheduleFlush();
            }
        }
    }

    @Override
    public void close() {
        pending.clear();
        handler.removeCallbacks(flushTask);
    }
}
