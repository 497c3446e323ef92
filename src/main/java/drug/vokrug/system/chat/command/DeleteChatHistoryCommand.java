/*
 * Asks the server to delete a chat's history, sending the chat id and a user id packed into one
 * two-element Long array.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.command.Command;

import org.jetbrains.annotations.NotNull;

public class DeleteChatHistoryCommand extends Command {
	public DeleteChatHistoryCommand(long chatId, @NotNull Long userId) {
		super(123);
        Long[] serialized = new Long[2];
        serialized[0] = chatId;
        serialized[1] = userId;
        addParam(serialized);
    }
}
