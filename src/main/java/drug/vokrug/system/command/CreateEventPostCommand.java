/*
 * Sends command 206 with the event id, the post text, the content ids (which may be null) and an
 * offset-then-limit pair.
 */
package drug.vokrug.system.command;

import androidx.annotation.Nullable;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class CreateEventPostCommand extends Command {

	public CreateEventPostCommand(Long eventId, String eventText, @Nullable Long[] contentIds, Long offset, Long limit) {
		super(206, Components.getCommandQueueComponent());
		addParam(eventId);
		addParam(eventText);
		addParam(contentIds);
		addParam(new Long[]{offset, limit});
	}
}
