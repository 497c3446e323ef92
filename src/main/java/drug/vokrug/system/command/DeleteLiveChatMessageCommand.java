/*
 * Builds command 49 with the command queue component and the message id boxed as a Long.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class DeleteLiveChatMessageCommand extends Command {
	public DeleteLiveChatMessageCommand(long msgId) {
		super(49, Components.getCommandQueueComponent());
		addParam(Long.valueOf(msgId));
	}
}
