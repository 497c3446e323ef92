/*
 * Sends a new text message to a peer and returns the server answer as a Maybe; toTop defaults to
 * false.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.TextMessage

import io.reactivex.Maybe

interface ITextMessagesServerDataSource {
    fun sendNewTextMessage(message: TextMessage, peer: ChatPeer, toTop: Boolean = false): Maybe<SendMessageAnswer>
    fun destroy()
}
