/*
 * Queues a request carrying the given status string as its only parameter.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class SetupNewStatusCommand extends Command {

	public SetupNewStatusCommand(String statusString) {
		super(6, Components.getCommandQueueComponent());
		addParam(statusString);
	}	

}
