/*
 * Keeps one event per class and user: earlier events with the same class and user are removed
 * before the new one is appended.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IChatEvent

class UniqueForUserChatEventStorageStrategy : IChatEventStorageStrategy {

    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {
        list.removeAll { it.javaClass == event.javaClass && it.userId == event.userId }
        list.add(event)
    }
}
