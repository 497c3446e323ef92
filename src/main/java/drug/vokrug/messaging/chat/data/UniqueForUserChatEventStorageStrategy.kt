/*
 * Inserting drops any event of the same class for the same user, then appends, so the newest such
 * event is last.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.IChatEvent

internal class UniqueForUserChatEventStorageStrategy : IChatEventStorageStrategy {
    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {
        list.removeAll { it::class == event::class && it.userId == event.userId }
        list.add(event)
    }
}
