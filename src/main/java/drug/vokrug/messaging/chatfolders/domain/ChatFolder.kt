/*
 * Chat folder value exposed as IComparableItem through its id, a hash of index and id, and its
 * class as the type.
 */
package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.delegateadapter.IComparableItem

data class ChatFolder(
    val id: Long,
    val index: Int,
    val name: String,
    val type: ChatFolderType
): IComparableItem {
    override fun id(): Long {
        return id
    }

    override fun content(): Int {
        // The name is left out, so a rename alone keeps this value unchanged; index 1 with id 5
        // gives 31 + 5 = 36.
        return (31 * index + (id xor (id ushr 32))).toInt()
    }

    override fun type(): Any {
        return ChatFolder::class
    }
}
