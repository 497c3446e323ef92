/*
 * Immutable value tying a SendingMessageState to a chat id, message id and timestamp.
 */
package drug.vokrug.messaging.chat.domain

data class ParseMessageState(val sendingMessageState: SendingMessageState, val chatId: Long, val messageId: Long, val timestamp: Long)
