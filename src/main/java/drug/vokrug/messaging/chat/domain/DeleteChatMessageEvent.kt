/*
 * Chat event listing deleted message ids and the resulting unread count; equals and hashCode are
 * hand-written so the id array is compared by content.
 */
package drug.vokrug.messaging.chat.domain

data class DeleteChatMessageEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    val deletedIds: Array<Long>,
    val unreadCount: Long
) : IConversationEvent {

    override fun hashCode(): Int {
        var result = chatId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + afterMessageId.hashCode()
        // Array contents, not identity, go into the hash, keeping it consistent with equals below.
        result = 31 * result + deletedIds.contentHashCode()
        result = 31 * result + unreadCount.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteChatMessageEvent) return false

        if (chatId != other.chatId) return false
        if (userId != other.userId) return false
        if (afterMessageId != other.afterMessageId) return false
        // The same ids in the same order are required.
        if (!deletedIds.contentEquals(other.deletedIds)) return false
        if (unreadCount != other.unreadCount) return false

        return true
    }
}
