/*
 * Tells the server a chat has been read up to a given message, sending the chat id and message id
 * as one two-element array.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;

public class ChatReadCommand
        extends Command {

    public ChatReadCommand(Chat chat, Long messageId) {
        super(152);
        addParam(new Long[] { chat.getChatId(), messageId });
    }
}
