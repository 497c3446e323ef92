/*
 * Base for command listeners: drops the request id, passes only the arguments to the abstract
 * handler, and ignores timeouts.
 */
package drug.vokrug.system.listeners;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.bus.EventBus;

public abstract class AbstractCommandListener implements ICommandListener {

    public EventBus eventBus;

    public AbstractCommandListener() {
        // Each listener takes the shared bus once, at construction.
        eventBus = EventBus.instance;
    }

    @Override
    public void commandReceived(Long requestId, Object[] args) {
        commandReceived(args);
    }

    @Override
    public void timeout() {
    }

    public abstract void commandReceived(Object[] args);
}
