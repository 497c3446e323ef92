/*
 * Recording chat event with a going flag and a time, beside the chat, user and message ids.
 */
package drug.vokrug.messaging.chat.domain

data class RecordingChatEvent(override val chatId: Long, override val userId: Long, override val afterMessageId: MessageId, override val going: Boolean,override val time:Long):IOngoingChatEvent
