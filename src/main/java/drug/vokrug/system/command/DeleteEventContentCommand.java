/*
 * Sends command 207 to delete one piece of event content by its id.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class DeleteEventContentCommand extends Command {

	public DeleteEventContentCommand(long contentId) {
		super(207, Components.getCommandQueueComponent());
		addParam(contentId);
	}
}
