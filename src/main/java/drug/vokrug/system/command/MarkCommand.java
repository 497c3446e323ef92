/*
 * Sends command 98 carrying a single timestamp parameter.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class MarkCommand extends Command {

    public MarkCommand(long timestamp) {
        super(98, Components.getCommandQueueComponent());
        addParam(timestamp);
    }
}
