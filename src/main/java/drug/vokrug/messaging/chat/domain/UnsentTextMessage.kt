/*
 * Wraps a TextMessage with a separate id, a ChatPeer, an AnswerType and a toTop flag.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

data class UnsentTextMessage(
    val id: Long,
    val peer: ChatPeer,
    val message: TextMessage,
    val answerType: AnswerType,
    val toTop: Boolean
)
