/*
 * Sends a text message to a chat peer and applies the server's answer: on success the stored
 * message is confirmed with its server id and time, on failure it is deleted and an error toast is
 * shown. The text-and-timestamp constructor sends to the system user without a local message, so
 * its answer is ignored.
 */
package drug.vokrug.system.chat.command;

import android.util.Log;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.TextMessage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.crash.CrashCollector;

import org.jetbrains.annotations.NotNull;

public class MessageSendCommand extends Command {

	private final Message message;

	public MessageSendCommand(String text, long timestamp){
		super(8);
		message = null;
		Long systemUserId = Components.getUserStorageComponent().getSystemUserId();
		// With no chat object, the peer param is built from 0 and the system user id.
		addParam(new Long[] {0L, systemUserId});
		addParam(text);
		addParam(timestamp);
	}

	public MessageSendCommand(@NotNull TextMessage mes) {
		super(8);

		message = mes;
		addParam(mes.getChat().getPeerParam());
		addParam(mes.getText());
		addParam(mes.getServerTime());
	}

	public enum ERROR {
		ERROR_NO_SUCH_USER(0, "message_not_sent_no_user"),
		ERROR_IGNORE(1, "message_not_sent_ignore"),
		ERROR_SPAM(2, "message_not_sent_spam"),
		ERROR_WRONG_CHARACTER(3, "message_not_sent_wrong_character"),;

		public final int code;
		public final String l10nKey;

		private ERROR(int code, String l10nKey) {
			this.code = code;
			this.l10nKey = l10nKey;
		}

		/**
		 * Unknown codes fall back to ERROR_NO_SUCH_USER, so for example code 5 shows the no-user
		 * text.
		 */
		public static ERROR parse(int code) {
			for (ERROR e : ERROR.values())
				if (e.code == code)
					return e;
			return ERROR_NO_SUCH_USER;
		}
	}

	@Override
	protected void parseAnswer(long command, Object[] data) {
		Log.e("MessageSendCommand", "answer!");
		// Answers arriving with no current user are logged and dropped before storage is touched.
		if (Components.getCurrentUser() == null) {
			CrashCollector.logNoCurrentUser();
			return;
		}
		if (message == null) {
			return;
		}
		MessageStorageComponent storageComponent = Components.getMessageStorageComponent();
		Long messageId = (Long) data[0];
		Long time = (Long) data[1];
		// A null message id marks failure; the second field then holds the error code instead of a
		// time, so 1 maps to ERROR_IGNORE.
		if (messageId == null) {
			int errorCode = time.intValue();
			storageComponent.deleteMessage(message);
			showErrorToast(errorCode);
		} else {
			// On success data[2] holds a unique value, passed with the chat id, message, server id
			// and time to confirmChatMessage.
			Long unique = (Long) data[2];
			storageComponent.confirmChatMessage(message.getChatId(), unique, message, messageId, time);
		}
	}

	public static void showErrorToast(int code) {
		ERROR error = ERROR.parse(code);
		DialogBuilder.showToastLong(error.l10nKey);
	}
}
