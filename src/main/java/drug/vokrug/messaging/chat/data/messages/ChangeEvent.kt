/*
 * Describes a change to one peer's chat: messages to add and, optionally, messages to remove.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMessage

data class ChangeEvent (
    val peer: ChatPeer,
    val messagesToAdd: List<IMessage>,
    val messagesToRemove: List<IMessage> = emptyList()
)
