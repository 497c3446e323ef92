/*
 * UI-level chat state that adds Prepared, which MessageToTopStateConverter never produces.
 */
package drug.vokrug.messaging.messagetotop.domain.model

sealed class ChatMessageToTopState {
    data class Activated(
        val messageId: Long
    ) : ChatMessageToTopState()

    object Prepared : ChatMessageToTopState()
    object Inactive : ChatMessageToTopState()
}
