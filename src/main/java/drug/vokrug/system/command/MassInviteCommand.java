/*
 * Sends command 99 with the invitee ids, the message and an explicit null third parameter; the
 * answer is ignored.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import java.util.List;

public class MassInviteCommand extends Command {

	@Override
	public void parseAnswer(long position, Object[] answerData) {
	}

	public MassInviteCommand(List<String> uids, String msg) {
		super(99, Components.getCommandQueueComponent());
		addParam(uids.toArray(new String[uids.size()]));
		addParam(msg);
		addParam((String)null);
		timber.log.Timber.d("%s %s", msg, uids);
	}



}
