/*
 * Sends a message's text to its recipient and writes the id from the reply back into the same
 * Message object.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.business.Message;
import drug.vokrug.objects.system.Updates;

public class MessageSendCommand extends Command {

	private final Message message;

	public MessageSendCommand(Message message) {
		super(8);
		this.message = message;
		addParam(message.getUserId());
		addParam(message.getRawText());
	}

	@Override
	protected Updates parseAnswer(long cid, Object[] data) {
		Long id = (Long) data[0];
		if (id == null)
			id = -System.currentTimeMillis();
		message.setMessageId(id);
		return new Updates().addNonUserUpdate(64);
	}

}
