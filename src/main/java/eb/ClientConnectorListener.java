/*
 * Passes connector events to ClientComponent. A closed connection or a failed attempt first
 * reports a duration to component.cleaner and then calls component.reconnect(false). A successful
 * connect does nothing here.
 */
package eb;

import com.ralvilin.net.client.IConnectorListener;

import drug.vokrug.server.data.ClientComponent;

/**
 * The command connection's life cycle as ClientComponent handles it (the component creates it as
 * new ClientConnectorListener(this, 19)): a connection that ends, or an attempt that fails, is
 * reported to the cleaner and followed by a reconnect that keeps the back-off.
 */
public final class ClientConnectorListener implements IConnectorListener {

    private final ClientComponent component;

    /**
     * @param kind 19, the connector listener of ClientComponent
     */
    public ClientConnectorListener(ClientComponent component, int kind) {
        this.component = component;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(long connectedDurationMillis) {
        // The cleaner is told first, before reconnect is called.
        component.cleaner.onConnectionClosed(connectedDurationMillis);
        component.reconnect(false);
    }

    @Override
    public void onError() {
        // A failed attempt reports a duration of 0 ms.
        component.cleaner.onConnectionClosed(0L);
        component.reconnect(false);
    }
}
