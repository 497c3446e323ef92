/*
 * Wraps a single Otto bus whose ThreadEnforcer.MAIN demands main-thread calls. Registration and
 * posting therefore run directly when already on the UI thread and are otherwise handed to the
 * main thread. A caller on a background thread returns before its call takes effect, and delivery
 * then happens on the main looper.
 */
package drug.vokrug.events.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import drug.vokrug.events.IEvent;
import drug.vokrug.utils.ThreadingUtils;

import org.jetbrains.annotations.NotNull;

public class EventBus {
    /**
     * Process-wide instance; the constructor is private, so no other can be made.
     */
    public static final EventBus instance = new EventBus(new Bus(ThreadEnforcer.MAIN));

    private final Bus bus;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private EventBus(Bus bus) {
        this.bus = bus;
    }

    public void unregister(final Object object) {
        if (ThreadingUtils.isUIThread()) {
            bus.unregister(object);
            return;
        }

        ThreadingUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                bus.unregister(object);
            }
        });
    }

    public void register(final Object object) {
        if (ThreadingUtils.isUIThread()) {
            bus.register(object);
            return;
        }

        ThreadingUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                bus.register(object);
            }
        });
    }

    public void post(IEvent event) {
        postUI(event);
    }

    public void postUI(@NotNull final IEvent event) {
        if (ThreadingUtils.isUIThread()) {
            bus.post(event);
            return;
        }

        // A Handler on the main Looper keeps events posted from one background thread in the order
        // they were posted.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
    }

    public void postUI(final IEvent... events) {
        if (ThreadingUtils.isUIThread()) {
            for (IEvent event : events) {
                bus.post(event);
            }
            return;
        }

        // All events go into one Runnable, so they are delivered back to back in array order; an
        // empty array posts nothing.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IEvent event : events) {
                    bus.post(event);
                }
            }
        });
    }
}
