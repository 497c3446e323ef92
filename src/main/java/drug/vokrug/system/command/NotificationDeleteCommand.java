/*
 * Queues a request deleting the notification with the given id, followed by a constant second
 * parameter of 1.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class NotificationDeleteCommand extends Command  {
	
	public NotificationDeleteCommand(Long id) {
		super(112, Components.getCommandQueueComponent());
		addParam(id);
		addParam(Long.valueOf(1));
	}

}
