/*
 * Sends a request to remove the given users from a chat, and on the answer drops each user the
 * server reports as removed from the local chat, resyncs the participant count and notifies
 * storage listeners.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;

public class DeleteChatParticipantCommand extends Command {

	private final Chat chat;

	public DeleteChatParticipantCommand(Chat chat, Long[] users) {
		super(144);
		this.chat = chat;
		addParam(chat.getChatId());
		addParam(users);
	}

	@Override
	protected void parseAnswer(long command, Object[] data) {
		Long[] deletedUsers = (Long[]) data[0];
		for (Long userId : deletedUsers) {
			chat.removeParticipant(userId, null);
		}
		// The count is recomputed from the remaining active participants, so it matches local
		// state even if the server removed fewer users than were requested.
		chat.setParticipantsCount(chat.getActiveParticipants());
		MessageStorageComponent storageComponent = Components.getMessageStorageComponent();
		storageComponent.notifyInfoChanged(chat.getChatId());
	}
}
