/*
 * Sends a text message to the server and turns the raw reply into a SendMessageAnswer.
 * sendNewTextMessage issues the request, parseMessageStateAnswer reads the reply array into a
 * ParseMessageState, and buildSuccessAnswer wraps that state. Any error in the chain, including a
 * failed parse, becomes an answer from buildErrorAnswer rather than an error signal. destroy
 * clears compositeDisposable.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import io.reactivex.disposables.CompositeDisposable

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.serverParam
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.server.data.IServerDataSource

class TextMessagesServerDataSourceImpl(
    private val serverDataSource: IServerDataSource
) : ITextMessagesServerDataSource {

    val compositeDisposable = CompositeDisposable()

    override fun destroy() {
        compositeDisposable.clear()
    }

    /**
     * Request arguments after the command code, in order: the peer's server parameter, the text,
     * the local time, null, and toTop. Because onErrorReturn catches errors thrown by the map
     * steps too, subscribers always get an answer, never an error.
     */
    override fun sendNewTextMessage(message: TextMessage, peer: ChatPeer, toTop: Boolean) =
        serverDataSource.request(
            // server command code for sending a text message
            8,
            peer.serverParam(), message.text, message.time, null, toTop
        )
            .map(::parseMessageStateAnswer)
            .map { buildSuccessAnswer(message, peer, toTop, it) }
            .onErrorReturn {
                buildErrorAnswer(peer, message, toTop, it)
            }

    companion object {
        /**
         * Needs a non-empty array holding the state name at index 0, message id at 2, chat id at 3
         * and timestamp at 4; index 1 is not read. A non-array or empty reply, a short array, a
         * wrong type or an unknown state name each throws a plain Throwable. buildErrorAnswer
         * later maps that to AnswerType.ERROR.
         */
        private fun parseMessageStateAnswer(it: Any?): ParseMessageState {
            return ((it as? Array<Any?>)
                ?.let { array -> if (array.isEmpty()) null else array }
                ?: throw Throwable())
                .let {
                    try {
                        ParseMessageState(
                            sendingMessageState = SendingMessageState.valueOf(it[0] as String),
                            messageId = it[2] as Long,
                            chatId = it[3] as Long,
                            timestamp = it[4] as Long
                        )
                    } catch (t: Throwable) {
                        throw Throwable()
                    }
                }
        }

        private fun buildSuccessAnswer(
            message: TextMessage,
            peer: ChatPeer,
            toTop: Boolean,
            parseAnswerState: ParseMessageState
        ): SendMessageAnswer {
            // Only SUCCESS yields a copy carrying the server's id and timestamp. Any other state
            // leaves message null, but result stays AnswerType.SUCCESS because the server did
            // answer.
            val sentMessage = when (parseAnswerState.sendingMessageState) {
                SendingMessageState.SUCCESS ->
                    message.copy(
                        id = parseAnswerState.messageId,
                        time = parseAnswerState.timestamp
                    )
                else -> null
            }

            return SendMessageAnswer(
                result = AnswerType.SUCCESS,
                peer = peer,
                initialMessage = message,
                message = sentMessage,
                state = parseAnswerState.sendingMessageState,
                chatId = parseAnswerState.chatId,
                toTop = toTop
            )
        }

        private fun buildErrorAnswer(
            peer: ChatPeer,
            message: TextMessage,
            toTop: Boolean,
            throwable: Throwable
        ): SendMessageAnswer {
            // Only DgvgCommandTimeoutException counts as a timeout; every other throwable,
            // including parse failures, is ERROR. No message, state or chatId is passed.
            val answerType = if (throwable is DgvgCommandTimeoutException) AnswerType.TIMEOUT else {
                AnswerType.ERROR
            }
            return SendMessageAnswer(
                result = answerType,
                peer = peer,
                initialMessage = message,
                toTop = toTop
            )
        }
    }
}
