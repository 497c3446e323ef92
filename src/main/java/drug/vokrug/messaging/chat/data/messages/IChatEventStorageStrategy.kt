/*
 * Defines how a chat event is inserted into an event list.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IChatEvent

interface IChatEventStorageStrategy {
    fun insert(list: MutableList<IChatEvent>, event: IChatEvent)
}
