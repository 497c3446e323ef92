/*
 * Sends a new options bitmask for a user and, when the answer arrives, stores the bitmask the
 * server returns in its first element on that user in user storage.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class SetUserBitmaskCommand extends Command {
	
	private final Long uid;
	
	public SetUserBitmaskCommand(Long uid, Long bitmask) {
		super(180, Components.getCommandQueueComponent());
		addParam(new Long[] {uid, bitmask});
		this.uid = uid;
	}
	
	@Override
	public void parseAnswer(long id, Object[] result) {
		super.parseAnswer(id, result);
		Components.getUserStorageComponent().getUser(uid).setOptionsBitmask((Long) result[0]);
	}
}
