/*
 * Common base for list rows; type tells which kind each row is.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel

open class ChatListItemBase(val type: Type) {
    enum class Type {
        INVITE,
        CHAT,
        LOADER,
    }
}
