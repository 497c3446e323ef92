/*
 * Contract for sending a new text message to a chat peer.
 */
package drug.vokrug.messaging.chat.domain.messages.sending

import drug.vokrug.messaging.ChatPeer

interface ISendMessagesUseCases {
    fun sendNewTextMessage(peer: ChatPeer, text: String, toTop: Boolean, source: String = "")
}
