/*
 * Requests the participant list of a stored chat, turns each returned row into a ChatParticipant
 * attached to that chat, and updates the chat's participant count. User info sent along with the
 * list is handed row by row to UserInfoFactory.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;

public class GetChatParticipantsCommand extends Command {

	private final long chatId;
	private final boolean requestUserInfo;

	public GetChatParticipantsCommand(long chatId) {
		super(160);
		this.chatId = chatId;
		addParam(new Long[] {chatId, 100L, 0L});
		// requestUserInfo is always true and is also sent as the request flag, so parseAnswer
		// always reads the user data at data[2].
		addParam(requestUserInfo = true);
	}

	@Override
	protected void parseAnswer(long command, Object[] data) {
		MessageStorageComponent storageComponent = Components.getMessageStorageComponent();
		final Chat chat = storageComponent.getChat(chatId);
		// If the chat left storage before the answer arrived, the answer is ignored.
		if (chat == null) {
			return;
		}
		Object[] participantsListData = (Object[]) data[1];
		ChatParticipant[] participants = new ChatParticipant[participantsListData.length];
		int i = 0;
		for (Object participantData :participantsListData) {
			Long[] row = (Long[]) participantData;
			// Each row must hold at least six Long values, passed in order to the ChatParticipant
			// constructor.
			participants[i++] = new ChatParticipant(chat, row[0], row[1], row[2], row[3], row[4], row[5]);
		}
		// The count is taken from this answer's list length, not from the chat's earlier state.
		chat.setParticipantsCount(participants.length);
		chat.addParticipants(participants);
		if (requestUserInfo) {
			Object[] dataArray = (Object[]) data[2];
			for (Object aPUserData : dataArray) {
				UserInfoFactory.getInstance().getUser(aPUserData);
			}
		}
	}
}
