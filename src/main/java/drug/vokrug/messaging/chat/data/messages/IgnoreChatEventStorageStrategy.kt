/*
 * A strategy that discards every event and leaves the list unchanged.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IChatEvent

class IgnoreChatEventStorageStrategy : IChatEventStorageStrategy {

    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {}
}
