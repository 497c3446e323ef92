package drug.vokrug.server.data;

import android.util.Log;

import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.ServerAbortException;
import com.ralvilin.net.transport.ISocketAddress;

/**
 * The client's events as ClientComponent keeps them: the command connector's state becomes the
 * connection state, the resource connector coming up allows the l10n packs to update, and the
 * server's announcements go to the component's processors.
 */
class ClientListenerAdapter implements IClientListener {

    private final ClientComponent component;

    ClientListenerAdapter(ClientComponent component) {
        this.component = component;
    }

    @Override
    public void stateChanged(byte connector, int state) {
        // Connector 0 is the command connector; its state 2 maps to CONNECTED and any other state
        // to DISCONNECTED.
        if (connector == 0) {
            // Only a valid state is overwritten, so a state that isValid rejects is kept.
            if (component.connectionState.isValid()) {
                component.connectionState = state == 2
                        ? ClientComponent.ConnectionState.CONNECTED
                        : ClientComponent.ConnectionState.DISCONNECTED;
                component.invokeStateListeners();
            }
            // Connection listeners hear every change on the command connector, even when the state
            // was kept.
            component.invokeConnectionListeners();
        } else if (connector == 1 && state == 2) {
            component.l10nUpdatePossibleProcessor.onNext(true);
        }
    }

    @Override
    public void commandReceived(Long code, Object[] data) {
    }

    @Override
    public void timeout() {
    }

    @Override
    public void serverChanged(ISocketAddress address) {
        component.serverChanged(address);
    }

    @Override
    public void versionUpdate(String appCode) {
        component.updateVersionProcessor.onNext(appCode);
    }

    /**
     * A server abort marks the connection as refused for good; any other error drops the
     * connection, and the connector listener reconnects.
     */
    @Override
    public void errorOccurred(Throwable error) {
        Log.e("ClientComponent", "IClientListener.errorOccurred", error);
        if (error instanceof ServerAbortException) {
            if (component.connectionState.isValid()) {
                component.connectionState = ClientComponent.ConnectionState.ABORTED_CONNECTOR;
                component.invokeStateListeners();
            }
        } else {
            component.disconnect();
        }
    }

    @Override
    public void onGeoDetect(String country, String region, Long city) {
        // Packed as an Object array of country, region and city in that order, so subscribers read
        // the values by index.
        component.geoChangesProcessor.onNext(new Object[]{country, region, city});
    }

    @Override
    public void systemUserUpdate(Long id) {
        component.systemUserChangesProcessor.onNext(id);
    }
}
