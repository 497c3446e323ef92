/*
 * Sends command 50 with a Long pair: the user id and that user's current photo id from storage.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class DeletePhotoCommand extends Command {

    public DeletePhotoCommand(Long uid) {
        super(50, Components.getCommandQueueComponent());
        addParam(new Long[]{uid, Components.getUserStorageComponent().getUser(uid.longValue()).getPhotoId()});
    }
}
