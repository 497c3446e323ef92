/*
 * A strategy that appends every event to the end of the list, keeping duplicates.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IChatEvent

class KeepAllChatEventStorageStrategy : IChatEventStorageStrategy {

    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {
        list.add(event)
    }
}
