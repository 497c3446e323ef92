package drug.vokrug.server.data;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IResponseListener;

import java.io.IOException;

/**
 * A queued Command: sent with its listener and time-out while the queue may send; otherwise
 * execute returns false and the queue keeps it.
 */
class CommandExecutor extends CommandQueueComponent.IExecutor {

    private final CommandQueueComponent queue;
    private final Command command;
    private final IResponseListener listener;
    private final long timeout;

    CommandExecutor(CommandQueueComponent queue, Command command, IResponseListener listener, long timeout) {
        this.queue = queue;
        this.command = command;
        this.listener = listener;
        this.timeout = timeout;
    }

    @Override
    public boolean execute(IClient client) throws IOException {
        if (!queue.canSendCommands.get()) {
            return false;
        }
        client.sendCommand(command.getCode(), command.getParams(), listener, timeout);
        return true;
    }

    @Override
    public boolean isAnonymous() {
        return command.isAnonymous();
    }

    @Override
    public String toString() {
        return command.getClass().getSimpleName();
    }
}
