/*
 * Fields common to all conversation events: chat id, user id and afterMessageId.
 */
package drug.vokrug.messaging.chat.domain

interface IConversationEvent {
    val chatId:         Long
    val userId:         Long
    val afterMessageId: Long
}
