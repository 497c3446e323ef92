/*
 * Closes a chat on the server by id; the Chat overload just forwards the chat's id.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;

public class CloseChatCommand extends Command {

    public CloseChatCommand(long chatId) {
        super(150);
        addParam(chatId);
    }

    public CloseChatCommand(Chat chat) {
        this(chat.getChatId());
    }
}
