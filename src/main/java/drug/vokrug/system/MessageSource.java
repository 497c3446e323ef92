package drug.vokrug.system;

import drug.vokrug.objects.system.MessagesUpdates;

/**
 * A source of message updates for the UI: listeners register with it, and updates shown through
 * it go to them.
 */
public interface MessageSource {

	void addMessageListener(IMessageListener listener);

	void removeMessageListener(IMessageListener listener);

	void showMessages(MessagesUpdates messages);
}
