/*
 * Sends one action on a message and ignores the reply. The action is a type value such as
 * MARK_AS_READED or DELETE.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.system.Updates;

public class MessageWorkCommand extends Command {

	public static final long MARK_AS_READED = 0;
	public static final long DELETE = 1;

	public MessageWorkCommand(Long messageId, Long type) {
		super(33);
		// The message id and the action type go together as one two-element array.
		addParam(new Long[] { messageId, type });
	}

	@Override
	protected void parseAnswer(long cid, Object[] data) {
		return;
	}

}
