/*
 * Requests one user's events with command 23, sending the uid and then a timestamp.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class EventListCommand extends Command {
    
	public EventListCommand(long uid, Long timestamp) {
		super(23, Components.getCommandQueueComponent());
		addParam(uid);
		addParam(timestamp);
	}
}
