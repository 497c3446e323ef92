/*
 * Loads the open chat list, requesting up to Config.OPEN_CHATS_COUNT chats for an optional user
 * id. It builds a Chat from each returned collection and adds them all to storage together. Chats
 * that have unread messages and a last message are collected as id pairs; when confirmReceived is
 * set, they are acknowledged in one ChatReceivedCommand. A tab notification event is posted on the
 * UI thread last.
 */
package drug.vokrug.system.chat.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;

import java.util.ArrayList;
import java.util.List;

public class ChatsCommand
        extends Command {

    private final boolean confirmReceived;

    public ChatsCommand() {
        this(null, true);
    }

    public ChatsCommand(Long userId, boolean confirmReceived) {
        super(149);

        this.confirmReceived = confirmReceived;

        if (userId == null) {
            // A null user id is sent as 0, which is what the no-argument constructor sends.
            userId = 0L;
        }

        addParam(new Long[] { Config.OPEN_CHATS_COUNT.getLong(), userId });
    }

    @Override
    protected void parseAnswer(long requestId, Object[] result) {
        MessageStorageComponent messages = Components.getMessageStorageComponent();
        Boolean[] info = (Boolean[]) result[0];
        // The list is marked complete only when the first flag is false and the second true. For
        // example, {false, true} gives complete, while {true, true} or {false, false} gives
        // incomplete.
        messages.setChatsListComplete(!info[0] && info[1]);
        ICollection[] collectionDialogs = (ICollection[]) result[1];

        List<Chat> dialogs = new ArrayList<Chat>(collectionDialogs.length);
        List<Long[]> receivedMessages = new ArrayList<Long[]>();

        for (ICollection collection : collectionDialogs) {
            Chat chat = new Chat(collection, true);
            dialogs.add(chat);

            Message message = chat.getLastMessage();
            if (chat.getUnreadCount() > 0 && message != null) {
                receivedMessages.add(new Long[] { chat.getChatId(), message.getId() });
            }
        }

        messages.addChats(dialogs, true);

        if (confirmReceived && !receivedMessages.isEmpty()) {
            new ChatReceivedCommand(receivedMessages.toArray()).send();
        }

        EventBus.instance.postUI(new TabNotificationEvent());
    }
}
