/*
 * Sends a command with only the given id, adds no parameters of its own, and ignores the reply.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.system.Updates;

public class SimpleCommand extends Command {

	public SimpleCommand(Integer cid) {
		super(cid);
	}

	@Override
	protected void parseAnswer(long cid, Object[] oData) {
		return;
	}

}
