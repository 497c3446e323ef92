package drug.vokrug.system;

import drug.vokrug.objects.system.MessagesUpdates;

/**
 * interface of class which wants to receive messages from Core
 */
public interface IMessageListener {

	/**
	 * The boolean result's meaning is left to the caller.
	 */
	boolean showMessages(MessagesUpdates data);
}
