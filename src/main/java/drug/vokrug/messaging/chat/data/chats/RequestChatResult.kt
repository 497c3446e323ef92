/*
 * Outcome of a chat info request: Failure carries an AnswerType, and Success carries the parsed
 * chat and its meta.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta

sealed class RequestChatResult {
    data class Failure(
            val answerType: AnswerType
    ): RequestChatResult()

    data class Success(
            val chat: Chat,
            val meta: ChatMeta
    ): RequestChatResult()
}
