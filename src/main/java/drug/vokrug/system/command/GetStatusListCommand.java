/*
 * Builds command 181 with a Long pair of uid and limit, then beforeThan as a separate parameter.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class GetStatusListCommand extends Command {
	private static final long PRIVATE_MODE_ONLY = 1L;

	public GetStatusListCommand(Long uid, long limit, Long beforeThan) {
		super(181, Components.getCommandQueueComponent());
		addParam(new Long[] {uid, Long.valueOf(limit)});
		addParam(beforeThan);
	}
}
