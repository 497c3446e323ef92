package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class GetEventByIdCommand extends Command {

	public GetEventByIdCommand(Long serverEventId) {
		super(184, Components.getCommandQueueComponent());
		// Takes the server-side event id.
		addParam(serverEventId);
	}
}
