/*
 * Pairs a chat peer with messages to add and, optionally, messages to remove.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMessage

data class ChangeEvent(
    val peer: ChatPeer,
    val messagesToAdd: List<IMessage>,
    val messagesToRemove: List<IMessage> = emptyList()
)
