/*
 * Privacy state for each type, plus an available-actions Long that defaults to zero.
 */
package drug.vokrug.messaging.chat.domain

data class ChatMeta(
    val privacy: Map<Privacy.Type, Privacy.State>,
    val availableActions: Long = 0
)
