/*
 * Generic request for any command code whose only parameter is a user id.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class SimpleActionCommand extends Command {

	public SimpleActionCommand(Integer commandId, Long userId) {
		super(commandId, Components.getCommandQueueComponent());
		addParam(userId);
	}

}
