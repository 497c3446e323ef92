/*
 * Deprecated contract for registering message listeners and pushing message updates to them; it is
 * also clearable.
 */
package drug.vokrug.system;

import drug.vokrug.objects.system.MessagesUpdates;

@Deprecated
interface IUpdateService extends IClearable, MessageSource {
    void addMessageListener(IMessageListener listener);

    void removeMessageListener(IMessageListener listener);

    void showMessages(MessagesUpdates messages);
}
