/*
 * Holds a send attempt's outcome: the message as first queued, an optional resulting message, and
 * its sending state.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

data class SendMessageAnswer (
    val result: AnswerType,
    val peer: ChatPeer,
    val initialMessage: IMessage,
    val message: IMessage? = null,
    val state: SendingMessageState = SendingMessageState.SENDING,
    val chatId: Long = 0,
    val toTop: Boolean
)
