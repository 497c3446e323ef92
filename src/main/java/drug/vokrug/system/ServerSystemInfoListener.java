package drug.vokrug.system;

import com.ralvilin.net.client.ICommandListener;

import java.util.Arrays;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.command.SystemCommand;

/**
 * Listens to the server's pushes on the system channel (command 0). The first parameter is the
 * subtype (SystemCommand.Subtype ids); the rest is handed to the ClientComponent processor for
 * that subtype. A configuration push tells Localization that newer l10n bundles may be fetched.
 * Updates, the geo-IP region and the system user reach the component through the client's
 * listener (ClientListenerAdapter), which the client hands them to.
 */
public class ServerSystemInfoListener implements ICommandListener {

    private final ClientComponent clientComponent;

    public ServerSystemInfoListener(ClientComponent clientComponent) {
        this.clientComponent = clientComponent;
        // Building the listener starts the listening; it goes on until destroy is called.
        clientComponent.addCommandListener(SYSTEM_CID, this);
    }

    @Override
    public void commandReceived(Long code, Object[] data) {
        // A push whose first element is not a Long subtype is ignored.
        if (data == null || data.length == 0 || !(data[0] instanceof Long)) {
            return;
        }
        long subtype = (Long) data[0];
        // The payload drops the subtype: data [s, a, b] gives [a, b], and a lone subtype gives an
        // empty array.
        Object[] payload = Arrays.copyOfRange(data, 1, data.length);
        if (subtype == SystemCommand.Subtype.CONFIGURATION.getId()) {
            // A configuration push only signals; its payload is not used. Subtypes not listed here
            // are ignored.
            clientComponent.l10nUpdatePossibleProcessor.onNext(Boolean.TRUE);
        } else if (subtype == SystemCommand.Subtype.PROFILE_DICTIONARY.getId()) {
            clientComponent.profileEditableFieldIdsChangesProcessor.onNext(payload);
        } else if (subtype == SystemCommand.Subtype.HUMANITY_CHECKING.getId()) {
            clientComponent.humanityProcessor.onNext(payload);
        }
    }

    /**
     * Pushes have no answer to wait for.
     */
    @Override
    public void timeout() {
    }

    /**
     * Stops listening when the network graph is dropped (Components.dropNetworkComponent).
     */
    public void destroy() {
        clientComponent.removeCommandListener(this);
    }

    private static final long SYSTEM_CID = 0L;
}
