/*
 * Handles a live chat command: builds a LiveChatItem from the payload, stores it under its chat
 * id, and posts a tab notification on the UI thread.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.app.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.utils.crash.CrashCollector;

public class LiveListener extends AbstractCommandListener {

	@Override
	public void commandReceived(Object[] data) {
		// Read outside the try block, so a payload whose second element is not a String throws
		// here without being logged.
		String chatId = (String) data[1];
		try {
			// A failure while building the item, storing it or posting the event is logged and
			// swallowed, and the notification is then skipped.
			LiveChatItem lci = new LiveChatItem(data[0], chatId);
			Components.getWallMessagesStorage().addLiveChatItem(chatId, lci);
			eventBus.postUI(new TabNotificationEvent());
		} catch (Exception e) {
			CrashCollector.logException(e);
		}
	}
}
