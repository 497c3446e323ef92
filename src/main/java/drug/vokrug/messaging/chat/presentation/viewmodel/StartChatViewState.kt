/*
 * Chat start data: creator id and participant ids, each of which may be null.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class StartChatViewState(
    val creatorId: Long?,
    val participantIds: List<Long>?
)
