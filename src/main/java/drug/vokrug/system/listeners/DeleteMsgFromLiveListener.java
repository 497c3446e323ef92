/*
 * Handles a command that carries a live message id: the message is marked as blocked in wall
 * storage, and any live complaint about it is marked as considered.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.app.Components;
import drug.vokrug.system.ComplaintStorage;

public class DeleteMsgFromLiveListener extends AbstractCommandListener {

    @Override
    public void commandReceived(Object[] data) {
        // The first data element must be a Long; both storages are keyed by this same id.
        Long id = (Long) data[0];
        Components.getWallMessagesStorage().messageWasBlocked(id, true);
        ComplaintStorage.getInstance().markLiveComplaintAsConsidered(id);
    }
}
