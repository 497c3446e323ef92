/*
 * Fetches one page of ten outgoing messages from offset 0. It uses the shared message parser and
 * asks for no further pages.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.system.Updates;

public class LastOutcomingMessagesCommand extends Command {

	public LastOutcomingMessagesCommand() {
		super(10);
		addParam(new Long[] { 10L, 0L });
		addParam(false);
	}

	@Override
	protected Updates parseAnswer(long cid, Object[] data) {
		LastIncomingMessagesCommand.parseMessages(data[1]);
		return new Updates().addNonUserUpdate(32).addNonUserUpdate(4096);
	}

}
