/*
 * Sends the text of a comment for the given event to the server as command 217, with the event id
 * first.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class SendEventCommentCommand extends Command {

	public SendEventCommentCommand(Long eventId, String commentText) {
		super(217, Components.getCommandQueueComponent());
		addParam(eventId);
		addParam(commentText);
	}

}
