/*
 * Runs a task repeatedly on the main thread, waiting the set duration before each run. start posts
 * the first delayed message only if the timer is not already running. Each handled message runs
 * the task, logs any throwable, and posts the next message while still started. close and stop
 * remove the pending message and clear the flag, so start can be called again.
 */
package zennonia.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventTimer implements Closeable {
    private final Logger log = Logger.getLogger(EventTimer.class);

    private final Handler handler;
    private final int durationMillis;
    private final AtomicBoolean started = new AtomicBoolean(false);

    public EventTimer(int durationMillis, final Runnable task) {
        this.durationMillis = durationMillis;
        this.handler =
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            task.run();
                        } catch (Throwable t) {
                            log.warn("Timer exception", t);
                        }
                        // The flag is checked after the task, so a stop from inside the task ends
                        // the cycle; the delay counts from the task's end, not its start.
                        if (started.get()) {
                            sendEmptyMessageDelayed(0, EventTimer.this.durationMillis);
                        }
                    }
                };
    }

    public void start() {
        if (!started.getAndSet(true)) {
            handler.sendEmptyMessageDelayed(0, durationMillis);
        }
    }

    public void stop() {
        close();
    }

    @Override
    public void close() {
        handler.removeMessages(0);
        started.set(false);
    }
}
