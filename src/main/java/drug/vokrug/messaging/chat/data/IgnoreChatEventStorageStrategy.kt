/*
 * Accepts every chat event and drops it, leaving the list unchanged.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.IChatEvent

/**
 * Ignores all incoming events.
 */
private class IgnoreChatEventStorageStrategy : IChatEventStorageStrategy {
    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {
    }
}
