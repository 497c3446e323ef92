/*
 * Outcome of creating a chat, carrying folder ids in an array and a nullable peer.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

data class CreateChatResult(
    val isSuccess: Boolean,
    val folderIds: Array<Long>,
    val peer: ChatPeer?
) {
    /**
     * Hand-written so the array is hashed by content, not by reference; 1231 and 1237 are the
     * values Boolean.hashCode gives for true and false.
     */
    override fun hashCode(): Int {
        var result = if (isSuccess) 1231 else 1237
        result = 31 * result + folderIds.contentHashCode()
        result = 31 * result + (peer?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateChatResult) return false

        if (isSuccess != other.isSuccess) return false
        // Compares elements, so separate arrays holding the same ids count as equal.
        if (!folderIds.contentEquals(other.folderIds)) return false
        if (peer != other.peer) return false

        return true
    }

    override fun toString(): String {
        return "CreateChatResult(isSuccess=$isSuccess, folderIds=${folderIds.contentToString()}, peer=$peer)"
    }
}
