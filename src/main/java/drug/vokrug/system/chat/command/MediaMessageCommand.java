/*
 * Uploads one chunk of a media message and handles two kinds of replies. The direct answer to a
 * chunk updates the chat id, may adopt a server-assigned media id, and reports the outcome to the
 * uploader's chunk listener. Unsolicited replies carry a final status for a message's unique id
 * and either confirm its server message id or delete it with a toast. parseAnswer needs the
 * listener and message set by the chunk constructor; the no-argument one leaves them null.
 */
package drug.vokrug.system.chat.command;

import android.util.Log;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.MediaMessage;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.command.CommandListener;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.image.IFileUploader;

public class MediaMessageCommand extends CommandListener {

	private IFileUploader.IChunkCommandListener listener;
	private MediaMessage message;
	private Long oldChatId;

	public MediaMessageCommand() {
		super(137);
	}

	/**
	 * Sent params are the chat's peer, then chunk index, chunk count and the message's universal
	 * id, then the current media id and the raw bytes. The chat id is kept so the answer can move
	 * the chat to the server's id.
	 */
	public MediaMessageCommand(Chat chat, int chunkIndex, int totalNumberOfChunks, byte[] chunk, IFileUploader.IChunkCommandListener listener, MediaMessage message) {
		super(137);
		this.listener = listener;
		this.message = message;
		addParam(chat.getPeerParam());
		Long[] param = new Long[] {
				(long) chunkIndex,
				(long) totalNumberOfChunks,
				message.getUniversalId()
		};
		addParam(param);
		addParam(message.getMediaId());
		addParam(chunk);
		oldChatId = chat.getChatId();
	}

	@Override
	public void unexpectedCommandReceived(Object[] data) {
		// The status arrives boxed as a Long and is narrowed to int for the switch.
		int code = (int) (long) (Long) data[0];
		Log.d("FileMessageCommand", "received: " + code);
		Long unique = (Long) data[1];
		if (Components.getCurrentUser() == null) {
			return;
		}
		MessageStorageComponent storageComponent = Components.getMessageStorageComponent();
		// Codes 4, 6 and 8 and code 7 delete the pending message with different toasts; 3 carries
		// the created message at data[3] and confirms its id; other codes are ignored.
		switch (code) {
			case 4:
			case 6:
			case 8:
				showFailedToast();
				storageComponent.deleteUnique(unique);
				break;
			case 3:
				MediaMessage message = (MediaMessage) Message.create(data[3]);
				if (message != null) {
					storageComponent.updateUniqueMessageId(unique, message.getMessageId());
				}
				break;
			case 7:
				showIgnoreToast();
				storageComponent.deleteUnique(unique);
				break;

		}
	}

	public static void showFailedToast() {
		DialogBuilder.showToastLong("media_message_failed");
	}

	public static void showIgnoreToast() {
		DialogBuilder.showToastLong("message_not_sent_ignore");
	}

	@Override
	public void parseAnswer(long command, Object[] data) {
		int code = (int) (long) (Long) data[0];
		Log.d("FileMessageCommand", "sync answer: " + code);
		Long mediaId = (Long) data[1];
		Long chatId = (Long) data[2];
		// Runs before the status switch, so the chat id is updated for every code, errors
		// included.
		Components.getMessageStorageComponent().updateChatId(oldChatId, chatId);
		// Codes not listed here, such as 3, 4 or 8, leave the listener uncalled.
		switch (code) {
			case 0:
			case 1:
				updateMediaId(mediaId);
				listener.onChunkSendSuccessfully();
				break;
			case 2:
				listener.onUploadError();
				break;
			case 5:
			case 6:
				listener.onUnsupportedFile();
				break;
			case 7:
				listener.onIgnore();
				break;
			case 9:
				listener.onPrivacyViolation();
				break;
		}
	}

	/**
	 * Adopts a media id from the server when it differs from the message's current one, and reuses
	 * it as the message's unique key in storage. For example, current media id 0 and answer 42:
	 * the message gets media id 42 and its storage entry is rekeyed from the old unique to 42.
	 */
	private void updateMediaId(Long mediaId) {
		if (mediaId == null) {
			return;
		}
		if(mediaId.equals(message.getMediaId())){
			return;
		}
		message.setMediaId(mediaId);
		// The message's media id is changed even with no current user; only the storage rekeying
		// is skipped.
		if (Components.getCurrentUser() == null) {
			return;
		}
		Components.getMessageStorageComponent().updateUniqueOfMessage(message.getUnique(), mediaId);
		message.setUnique(mediaId);
	}
}
