/*
 * Fetches chat info for a peer and, on the UI thread, replaces the stored chat with the freshly
 * received one marked as pinned, then posts the privacy values as a ChatPrivacyEvent. If the chat
 * is not stored yet, or no storage component exists, the answer is ignored.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.ThreadingUtils;

public class GetChatInfoForPinCommand extends Command{

    private final Long[] peer;

    public GetChatInfoForPinCommand(Long[] peer) {
        super(148);
        this.peer = peer;
        addParam(peer);
    }

    @Override
    protected void parseAnswer(long command, Object[] data) {
        final Chat newChat = new Chat(data[0], false);
        ThreadingUtils.runOnUIThread(() -> {
            Long[] privacy = (Long[]) data[1];
            long chatId = newChat.getChatId();
            MessageStorageComponent storage = Components.getMessageStorageComponent();
            if(storage == null) {
                return;
            }
            Chat mChat = storage.getChat(chatId);
            if (mChat != null) {
                storage.removeChat(mChat);
                // pin() is called before addChat so the new chat enters storage already pinned.
                newChat.pin();
                storage.addChat(newChat);
                eventBus.post(new GetChatInfoCommand.ChatPrivacyEvent(peer, privacy));
            }
        });
    }
}
