/*
 * Contract for building local text messages, either authored by a system user or carrying a ttl.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.TextMessage

interface ILocalMessageUseCases {
    fun createSystemUserTextMessage(systemUserId: Long, text: String): TextMessage
    fun createTextMessage(text: String, ttl: Long): TextMessage
}
