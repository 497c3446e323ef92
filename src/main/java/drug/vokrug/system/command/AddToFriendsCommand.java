/*
 * Builds server command 15 with a single parameter, the given user id, using the shared
 * command-queue component.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class AddToFriendsCommand extends Command {
    public AddToFriendsCommand(Long id) {
        super(15, Components.getCommandQueueComponent());
        addParam(id);
    }
}
