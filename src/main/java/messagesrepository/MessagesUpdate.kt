package messagesrepository

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMessage

/**
 * One change to the stored messages of a chat: the messages to add and those to remove. The
 * messages repository applies removals first, then additions.
 */
data class MessagesUpdate(
    val peer: ChatPeer,
    val addedMessages: List<IMessage>,
    val removedMessages: List<IMessage> = emptyList()
) {
    /**
     * An update is empty when it neither adds nor removes a message.
     */
    val isEmpty: Boolean
        get() = addedMessages.isEmpty() && removedMessages.isEmpty()
}
