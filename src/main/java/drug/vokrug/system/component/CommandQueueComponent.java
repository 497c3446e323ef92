/*
 * Queues outgoing commands and sends them to the network client from one background thread, in
 * priority order. Callers add executors from any thread; the sender thread takes them one at a
 * time and sends only while the client reports a connection. Connection changes from
 * ClientComponent update a shared flag and wake the thread through a lock. A command that is not
 * sent is put back, whether the connection dropped, the session is not logged in and the command
 * is not anonymous, or sending threw IOException. destroy interrupts the thread, which ends it.
 */
package drug.vokrug.system.component;

import android.os.Process;
import androidx.annotation.NonNull;

import com.ralvilin.net.client.IResponseListener;

import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.app.Components;
import drug.vokrug.system.command.Command;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@NetworkScope
public class CommandQueueComponent extends CoreComponent implements ClientComponent.ConnectionListener {

    /**
     * Only the initial capacity of the queue; PriorityBlockingQueue grows past it, so this is not
     * a limit.
     */
    private static final int QUEUE_SIZE = 1000;
    /**
     * Command codes that may be sent before login; a code in either list marks its executor
     * anonymous.
     */
    private static final List<Long> AUTH_COMMANDS =
            Arrays.asList( new Long[]{2L, 13L, 81L, 60L, 3L});
    private static final List<Long> ANONYMOUS_COMMANDS =
            Arrays.asList(new Long[]{115L, 1L, 38L, 237L, 236L});

    private final PriorityBlockingQueue<ICommandExecutor> queue = new PriorityBlockingQueue<>(QUEUE_SIZE);
    private final Thread senderThread;
    /**
     * Mirrors the client's connection state; set at construction and on each connectionChanged
     * call.
     */
    private final AtomicBoolean canSendCommands = new AtomicBoolean();
    /**
     * Monitor the sender thread waits on while disconnected.
     */
    private final Object lock = new Object();

    @NotNull
    private final ClientComponent client;

    @Inject
    public CommandQueueComponent(@NonNull ClientComponent client) {
        super();
        this.client = client;
        // Seeded from the current state because the listener only reports later changes.
        canSendCommands.set(client.isConnected());
        client.addConnectionListener(this);

        senderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                ICommandExecutor executor;
                while (true) {
                    try {
                        // The flag is read again inside the lock, so a connectionChanged that sets
                        // it before the thread enters the lock is not missed; the continue
                        // re-checks it after any wake-up.
                        if (!canSendCommands.get()) {
                            synchronized (lock) {
                                if (!canSendCommands.get()) {
                                    lock.wait();
                                }
                            }
                            continue;
                        }

                        // Blocks until an executor exists; an interrupt here or in wait ends the
                        // thread.
                        executor = queue.take();
                        boolean executed = false;
                        try {
                            if (Components.getClientCore().isLogined() || executor.isAnonymous()) {
                                executed = executor.execute();
                            }
                        } catch (IOException e) {
                            // the command is put back into the queue below
                        } finally {
                            // Runs on every path out of the inner try, including IOException and a
                            // skipped login check, so a command leaves the queue only once execute
                            // returns true.
                            if (!executed) {
                                queue.add(executor);
                            }
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "Commands queue");
        senderThread.start();
    }

    @Override
    public void destroy() {
        // Interrupting makes the blocked wait or take throw InterruptedException, and run returns.
        senderThread.interrupt();
    }

    public void add(Command command, IResponseListener listener, long timeout) {
        add(new CommandExecutor(command, listener, timeout));
    }

    public void add(ICommandExecutor executor) {
        queue.add(executor);
    }

    @Override
    public void connectionChanged(boolean isConnect) {
        // Set before notifyAll so the woken thread reads the new value.
        canSendCommands.set(isConnect);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private class CommandExecutor extends ICommandExecutor {
        private final Command command;
        private final IResponseListener listener;
        private final long timeout;
        private final boolean anonymous;

        private CommandExecutor(Command command, IResponseListener listener, long timeout) {
            super();
            this.command = command;
            this.listener = listener;
            this.timeout = timeout;

            long commandCode = command.getCode();
            // Fixed once, from the command code at construction.
            anonymous = AUTH_COMMANDS.contains(commandCode) || ANONYMOUS_COMMANDS.contains(commandCode);
        }

        @Override
        public boolean execute() throws IOException {
            // The connection may have dropped after the sender thread took this executor;
            // returning false makes it go back into the queue.
            if (!canSendCommands.get()) {
                return false;
            }
            client.getClient().sendCommand(command.getCode(), command.getParams(), listener, timeout);
            return true;
        }


        @Override
        public boolean isAnonymous() {
            return anonymous;
        }

        @Override
        public String toString() {
            return command.getClass().getSimpleName();
        }
    }

    public static abstract class ICommandExecutor implements Comparable<ICommandExecutor> {

        public abstract boolean execute() throws IOException;

        public abstract boolean isAnonymous();

        @Override
        public int compareTo(@NotNull ICommandExecutor another) {
            // Anonymous executors sort before the rest, so they are taken first; executors of the
            // same kind compare equal, and the queue keeps no order among them.
            if (another.isAnonymous() == isAnonymous()) {
                return 0;
            }
            return isAnonymous() ? -1 : 1;
        }
    }
}
