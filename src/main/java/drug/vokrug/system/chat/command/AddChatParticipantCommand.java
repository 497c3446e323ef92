/*
 * Server command that adds users to a chat and then reconciles the local chat with the reply. The
 * constructor sends the chat id and the requested user ids. parseAnswer clears the temporary mark
 * on each confirmed user and sets its role. It then removes every requested user the server did
 * not confirm, recounts active participants and notifies listeners that the chat info changed.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.command.Command;

import java.util.ArrayList;
import java.util.List;

public class AddChatParticipantCommand
        extends Command {

    private Chat chat;
    private long[] userIds;

    public AddChatParticipantCommand(Chat chat, long[] userIds) {
        super(143);

        this.chat = chat;
        this.userIds = userIds;

        addParam(chat.getChatId());
        addParam(userIds);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parseAnswer(long requestId, Object[] result) {
        Object[] parsed = (Object[]) result[0];
        // The list starts with every requested id, and each confirmed id is removed below, so what
        // remains are failures. For example, requesting 10, 11 and 12 with 10 and 12 confirmed
        // leaves 11 to be removed.
        List<Long> incompleteList = new ArrayList<Long>(userIds.length);
        for (int i = 0; i < userIds.length; i++) {
            incompleteList.add(userIds[i]);
        }
        for (Object obj : parsed) {
            Long[] compound = (Long[]) obj;
            Long userId = compound[0];
            Long role = compound[1];

            // Confirmation only clears the temporary mark and sets the role, so each requested
            // user must already be a participant of the chat.
            ChatParticipant participant = chat.getParticipant(userId);
            participant.setTmpForAdding(false);
            participant.setRole(role);

            // Passing a Long selects List.remove(Object), which removes by value, not by index.
            incompleteList.remove(userId);
        }

        for (Long userId : incompleteList) {
            chat.removeFailedToAddParticipant(userId);
        }

        chat.setParticipantsCount(chat.getActiveParticipants());

        Components.getMessageStorageComponent().notifyInfoChanged(chat.getChatId());
    }
}
