/*
 * Complaint command with code 84 whose only added parameter is the message id.
 */
package drug.vokrug.system.command;

public class ComplaintLiveChatCommand extends ComplaintCommand {
	public ComplaintLiveChatCommand(long msgId) {
		super(84);
		addParam(Long.valueOf(msgId));
	}
}
