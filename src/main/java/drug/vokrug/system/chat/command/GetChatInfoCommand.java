/*
 * Requests chat info for a peer and, on the UI thread, either merges the answer into the stored
 * chat or adds it as a new chat, then runs the optional callback. For an existing chat the privacy
 * values from the answer are applied directly; for a new chat they are posted as a
 * ChatPrivacyEvent.
 */
package drug.vokrug.system.chat.command;

import androidx.annotation.Nullable;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.IEvent;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.ThreadingUtils;

public class GetChatInfoCommand extends Command {

	public static class ChatPrivacyEvent implements IEvent {
		public final Long[] peer;
		public final Long[] longs;

		public ChatPrivacyEvent(Long[] peer, Long[] longs) {
			this.peer = peer;
			this.longs = longs;
		}
	}

	private final Long[] peer;
    @Nullable
	final Runnable callback;

	public GetChatInfoCommand(Long[] peer, @Nullable Runnable runOnUiThread) {
		super(148);
		this.peer = peer;
		this.callback = runOnUiThread;
		addParam(peer);
	}

	@Override
	protected void parseAnswer(long command, Object[] data) {
		// The Chat is built from the answer before switching threads; only the storage lookups and
		// updates run on the UI thread.
		final Chat newChat = new Chat(data[0], false);
		ThreadingUtils.runOnUIThread(() -> {
			Long[] privacy = (Long[]) data[1];
			long chatId = newChat.getChatId();
			MessageStorageComponent storage = Components.getMessageStorageComponent();
			// With no storage component the answer is dropped and the callback is not run.
			if(storage == null) {
				return;
			}
			Chat mChat = storage.getChat(chatId);
			if (mChat != null) {
				// Compared before merge, since merging may replace the timestamp; a changed
				// timestamp is reported as a chat-list change, otherwise only as a change to this
				// chat.
				boolean timestampIsChanged = mChat.getTimestamp() != newChat.getTimestamp();
				mChat.merge(newChat);
				if (timestampIsChanged) {
					storage.notifyChatListChanged(chatId, MessageStorageComponent.ChatListChangedType.CHAT_INFO_RECEIVED);
				} else {
					storage.notifyChatChanged(chatId, MessageStorageComponent.ChatChangedType.CHAT_INFO_RECEIVED);
				}
				// The answer must carry at least two privacy values, passed in order as the two
				// settings.
				mChat.setPrivacySettings(privacy[0], privacy[1]);
				storage.notifyInfoChanged(chatId);
			} else {
				storage.addChat(newChat);
				eventBus.post(new ChatPrivacyEvent(peer, privacy));
			}
			if (callback != null) {
				callback.run();
			}
		});
	}
}
