/*
 * Declares a strategy that receives existing chat events plus one new event to insert.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.IChatEvent

interface IChatEventStorageStrategy {
    fun insert(operations: List<IChatEvent>, newOperation: IChatEvent)
}
