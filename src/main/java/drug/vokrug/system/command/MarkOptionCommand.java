/*
 * Sends command 108 with the option id array wrapped as one nested parameter, as GetOptionCommand
 * does.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class MarkOptionCommand extends Command {

    public MarkOptionCommand(Long[] optionIds) {
        super(108, Components.getCommandQueueComponent());
        addParam(new Object[]{optionIds});
    }

}
