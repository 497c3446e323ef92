/*
 * Sends command 202 with the event id, the content type (1 for text, 2 for image) and the text, in
 * that order.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class CreateEventContentIdCommand extends Command {

	public static final long	CONTENT_TYPE_TEXT	= 1;
	public static final long	CONTENT_TYPE_IMAGE	= 2;

	public CreateEventContentIdCommand(Long eventId, Long contentType, String contentText) {
		super(202, Components.getCommandQueueComponent());
		addParam(eventId);
		addParam(contentType);
		addParam(contentText);
	}
}
