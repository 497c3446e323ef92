/*
 * Repository-level chat status, either inactive or activated with the promoted message's id.
 */
package drug.vokrug.messaging.messagetotop.domain.model

sealed class ChatMessageToTopActivatedState {
    object Inactive : ChatMessageToTopActivatedState()

    data class Activated(
        val messageId: Long
    ) : ChatMessageToTopActivatedState()
}
