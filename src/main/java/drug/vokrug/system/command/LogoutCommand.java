/*
 * Sends logout as command 3, which isAnonymous marks as an anonymous command.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class LogoutCommand extends Command {
    public LogoutCommand() {
        super(3, Components.getCommandQueueComponent());
    }

    @Override
    public boolean isAnonymous() {
        return true;
    }
}
