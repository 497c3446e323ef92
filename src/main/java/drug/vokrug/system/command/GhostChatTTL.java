package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.component.MessageStorageComponent;

/**
 * Sends a requested message time-to-live for a chat's peer, then applies the server's returned TTL
 * to the stored chat, if it still exists, and notifies listeners.
 */
public class GhostChatTTL extends Command {
	private Long chatId;

	public GhostChatTTL(long ttl, Chat chat) {
		super(190);
		addParam(chat.getPeerParam());
		addParam(ttl);
		// Only the id is kept; the chat is looked up again on answer, so a removed chat is
		// skipped.
		chatId = chat.getChatId();
	}

	@Override
	protected void parseAnswer(long cid, Object[] params) {
		Long ttl = (Long) params[0];
		MessageStorageComponent chatComponent = Components.getMessageStorageComponent();
		Chat chat = chatComponent.getChat(chatId);
		if (chat != null) {
			chat.setMessageTtl(ttl);
			chatComponent.notifyInfoChanged(chatId);
		}
	}
	
	@Override
	protected void timeout() {
	}
}
