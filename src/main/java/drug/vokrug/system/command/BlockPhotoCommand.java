/*
 * Queues command 70 with a two-element Long array: the user id and that user's current photo id
 * taken from user storage.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class BlockPhotoCommand extends Command {
    public BlockPhotoCommand(Long uid) {
        super(70, Components.getCommandQueueComponent());
        addParam(new Long[]{uid, Components.getUserStorageComponent().getUser(uid.longValue()).getPhotoId()});
    }
}
