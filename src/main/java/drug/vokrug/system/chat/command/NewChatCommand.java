/*
 * Creates a chat on the server from a locally built chat's participants and title, then reconciles
 * the local chat with the answer. It takes the server chat id and timestamp, drops participants
 * the server did not add, gives the current participant the largest role value, and refreshes the
 * count before notifying listeners.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.command.Command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewChatCommand extends Command {

	private final Chat chat;

	public NewChatCommand(Chat chat) {
		super(141);
		this.chat = chat;
		Collection<ChatParticipant> participants = chat.getParticipants();
		long[] userIds = new long[participants.size()];
		int i = 0;
		for (ChatParticipant p : participants) {
			userIds[i++] = p.getUserId();
		}
		addParam(userIds);
		addParam(chat.getTitle());
	}

	@Override
	protected void parseAnswer(long command, Object[] data) {
		Long[] chatInfo = (Long[]) data[0];
		Long[] userIds = (Long[]) data[1];
		Long chatId = chatInfo[0];
		Components.getMessageStorageComponent().updateChatId(chat.getChatId(), chatId);
		// Starts from all local participants and removes each one the server listed, leaving only
		// those it failed to add; for example local 1, 2, 3 and server 1, 3 leaves 2.
		List<ChatParticipant> success = new ArrayList<>(chat.getParticipants());
		for (long userId : userIds) {
			for (ChatParticipant p : success)
				if (userId == p.getUserId()) {
					success.remove(p);
					// The break is needed because the list was just modified during iteration, and
					// it also stops a second match for the same id.
					break;
				}
		}
		for (ChatParticipant p : success) {
			chat.removeFailedToAddParticipant(p.getUserId());
		}
		chat.setTimestamp(chatInfo[1]);
		ChatParticipant currentParticipant = chat.getCurrentParticipant();
		if (currentParticipant != null) {
			// Long.MAX_VALUE is set as the role for the current participant.
			currentParticipant.setRole(Long.MAX_VALUE);
		}
		chat.setParticipantsCount(chat.getActiveParticipants());
		Components.getMessageStorageComponent().notifyInfoChanged(chatId);
	}
}
