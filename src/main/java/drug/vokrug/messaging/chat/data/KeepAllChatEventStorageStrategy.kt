/*
 * Appends every chat event to the end of the list, so duplicates and repeats pile up in arrival
 * order.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.IChatEvent

/**
 * Store all messages.
 */
private class KeepAllChatEventStorageStrategy : IChatEventStorageStrategy {
    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {
        list.add(event)
    }
}
