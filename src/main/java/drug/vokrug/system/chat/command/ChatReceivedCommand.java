/*
 * Acknowledges received messages with a payload of chat id and message id pairs. The single-pair
 * constructor wraps its pair so both constructors send the same shape, and ChatsCommand passes
 * many pairs at once.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.command.Command;

public class ChatReceivedCommand
        extends Command {

    public ChatReceivedCommand(Long chatId, Long messageId) {
        this(wrap(chatId, messageId));
    }

    private static Object[] wrap(Long chatId, Long messageId) {
        return new Object[] {
                new Long[] { chatId, messageId }
        };
    }

    public ChatReceivedCommand(Object[] chats) {
        super(151);

        addParam(chats);
    }
}
