/*
 * Chat event carrying a chat's folder ids; equals and hashCode are hand-written so the array is
 * compared by content.
 */
package drug.vokrug.messaging.chat.domain

data class FoldersUpdateChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    val folderIds: Array<Long>
) : IChatEvent {

    override fun hashCode(): Int {
        var result = chatId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + afterMessageId.hashCode()
        // A content hash puts equal events with separate arrays in the same hash bucket.
        result = 31 * result + folderIds.contentHashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoldersUpdateChatEvent) return false

        if (chatId != other.chatId) return false
        if (userId != other.userId) return false
        if (afterMessageId != other.afterMessageId) return false
        if (!folderIds.contentEquals(other.folderIds)) return false

        return true
    }
}
