/*
 * Requests one page of an event's comments with command 219; the pair goes limit first, then
 * offset.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class EventCommentsListCommand extends Command {

	public EventCommentsListCommand(Long eventId, Long offset, Long limit) {
		super(219, Components.getCommandQueueComponent());
		addParam(eventId);
		addParam(new Long[]{limit, offset});
	}
}
