/*
 * Sends queued commands on one background thread, and only while the connection is up. As a
 * ClientComponent listener it sets canSendCommands and wakes the thread when the connection
 * changes. The thread takes executors with anonymous ones first. It runs one only if the user is
 * logged in or the executor is anonymous, and puts it back when it cannot run, returns false or
 * throws. destroy() interrupts the thread, which ends the loop.
 */
package drug.vokrug.server.data;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IResponseListener;

import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.IDestroyable;

import java.io.IOException;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

@NetworkScope
public class CommandQueueComponent implements ClientComponent.ConnectionListener, IDestroyable {

    private static final int QUEUE_SIZE = 1000;
    /**
     * The value is only the initial capacity; the queue grows without limit.
     */
    private final PriorityBlockingQueue<IExecutor> queue = new PriorityBlockingQueue<>(QUEUE_SIZE);
    final AtomicBoolean canSendCommands = new AtomicBoolean();
    private final Object lock = new Object();
    private final Thread senderThread;

    public CommandQueueComponent(ClientComponent component) {
        // Seeded from connector state 2. The addConnectionListener call that follows passes the
        // current state through connectionChanged as well.
        canSendCommands.set(component.getClient().getConnectorState((byte) 0) == 2);
        component.addConnectionListener(this);
        senderThread = new Thread(() -> runSenderLoop(component), "Commands queue");
        senderThread.start();
    }

    private void runSenderLoop(ClientComponent component) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                if (!canSendCommands.get()) {
                    synchronized (lock) {
                        // Checked again under the lock. connectionChanged notifies while holding
                        // the same lock, so a wake-up that comes after this check reaches the wait
                        // and is not lost.
                        if (!canSendCommands.get()) {
                            lock.wait();
                        }
                    }
                    // Loops back to re-check the flag rather than assume that the wake-up meant
                    // connected.
                    continue;
                }
                IExecutor executor = queue.take();
                try {
                    final boolean loggedIn = component.loginStateProvider.loggedIn();
                    if (loggedIn || executor.isAnonymous()) {
                        // Checked again after take(), which may have blocked while the connection
                        // dropped.
                        if (canSendCommands.get() && executor.execute(component.getClient())) {
                            continue;
                        }
                    }
                    // Re-queued when the user is not logged in, the connection is down or execute
                    // returned false.
                    queue.add(executor);
                } catch (IOException e) {
                    CrashCollector.logException(e);
                    queue.add(executor);
                } catch (Throwable e) {
                    queue.add(executor);
                    // Any other failure is put back in the queue and then thrown on, which ends
                    // the sender thread.
                    throw e;
                }
            } catch (InterruptedException e) {
                // Both wait() and take() throw this when destroy() interrupts the thread, which
                // ends the loop.
                break;
            }
        }
    }

    public void add(Command command, IResponseListener listener, long timeout) {
        add(new CommandExecutor(this, command, listener, timeout));
    }

    public void add(@NotNull IExecutor executor) {
        queue.add(executor);
    }

    @Override
    public void connectionChanged(boolean connection) {
        canSendCommands.set(connection);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void destroy() {
        senderThread.interrupt();
    }

    public abstract static class IExecutor implements Comparable<IExecutor> {
        @Override
        public int compareTo(IExecutor o) {
            // Anonymous executors sort first. Executors of the same kind compare as equal, and the
            // queue gives no order among them.
            return o.isAnonymous() == isAnonymous() ? 0 : (isAnonymous() ? -1 : 1);
        }

        public abstract boolean execute(IClient client) throws IOException;

        public abstract boolean isAnonymous();
    }
}
