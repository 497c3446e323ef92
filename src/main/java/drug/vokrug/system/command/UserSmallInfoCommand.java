/*
 * Fetches brief info for one or more users with command 51. Each returned record is handed to the
 * shared user factory, and then one UI event is posted.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.UserInfoFactory;

public class UserSmallInfoCommand extends Command {

	private Long[] uids;
	
	public UserSmallInfoCommand(Long uid) {
		this(new Long[] {uid});
	}
	
	public UserSmallInfoCommand(Long[] uids) {
		super(51, Components.getCommandQueueComponent());
		this.uids = uids;
		addParam(uids);
	}
	
	@Override
	public void parseAnswer(long cid, Object[] result) {
		ICollection[] users = (ICollection[]) result[1];
		UserInfoFactory factory = UserInfoFactory.getInstance();
		for (ICollection user : users) {
			factory.getUser(user);
		}
		// The event lists the ids that were requested, not the ids that came back in the answer.
		eventBus.postUI(new UserInfoEvent(uids));
	}
	
}
