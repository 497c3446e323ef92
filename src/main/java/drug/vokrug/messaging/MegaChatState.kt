/*
 * Data class snapshot of mega chat state; lastMessage may be null.
 */
package drug.vokrug.messaging

data class MegaChatState(
    val enabled: Boolean,
    val compactView: Boolean,
    val lastMessage: MegaChatShortMessage?,
    val unreadCount: Int,
)
