/*
 * Sends an invitation request for a phone number with a false flag and ignores the answer.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class SMSInviteCommand extends Command {
	
	public SMSInviteCommand(String tel) {
		super(99, Components.getCommandQueueComponent());
		addParam(tel);
		addParam(false);
	}

	@Override
	public void parseAnswer(long id, Object[] result) {		
	}
}
