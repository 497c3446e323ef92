/*
 * Sends command 218 to delete one comment, identified by its event id and its comment id.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class DeleteEventCommentCommand extends Command {

	public DeleteEventCommentCommand(Long eventId, Long commentId) {
		super(218, Components.getCommandQueueComponent());
		addParam(eventId);
		addParam(commentId);
	}
}
