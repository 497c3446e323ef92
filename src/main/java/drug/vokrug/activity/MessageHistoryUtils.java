/*
 * Sends a text message to a chat as the current user, stamped with the current server time, and
 * right after sending adds the same message object to the local message storage.
 */
package drug.vokrug.activity;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.TextMessage;
import drug.vokrug.system.chat.command.MessageSendCommand;
import drug.vokrug.utils.TimeUtils;

public class MessageHistoryUtils {
	public static void sendMessage(Chat chat, String text) {
		Long uid = Components.getUserStorageComponent().getAnyCurrentUserId();
		TextMessage cm = new TextMessage(chat.getChatId(),uid, null, TimeUtils.getCurrentServerTime(), text);
		cm.setChatId(chat.getChatId());
		new MessageSendCommand(cm).send();
		Components.getMessageStorageComponent().addMessage(cm);
	}
}
