/*
 * Contract for reading the ghost message lifetime and refreshing a peer's ghost messages.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMessage

interface IGhostMessagesUseCases {
    fun getGhostMessageTTL(): Long
    fun refreshGhostMessages(peer: ChatPeer, list: List<IMessage>)
}
