/*
 * Renames a chat on the server. The old title is kept only for restoring: if the server reports
 * the title unchanged, parseAnswer puts the old title back, notifies chat info listeners and shows
 * an error toast.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;
import drug.vokrug.utils.DialogBuilder;

public class ChatTitleCommand
        extends Command {

    private final Chat chat;
    private final String oldTitle;

    public ChatTitleCommand(Chat chat, String title, String oldTitle) {
        super(145);
        this.chat = chat;
        this.oldTitle = oldTitle;
        addParam(chat.getChatId());
        addParam(title);
    }

    @Override
    protected void parseAnswer(long requestId, Object[] result) {
        boolean changed = (Boolean) result[0];
        if (!changed) {
            chat.setTitle(oldTitle);
            Components.getMessageStorageComponent().notifyInfoChanged(chat.getChatId());
            DialogBuilder.showToastLong("chat_edit_title_error");
        }
    }
}
