/*
 * Single-flag chat state recording whether more is available.
 */
package drug.vokrug.messaging.chat.domain

data class ChatState(val hasMore: Boolean)
