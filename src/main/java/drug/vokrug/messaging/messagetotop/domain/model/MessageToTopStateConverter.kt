/*
 * Maps the repository activation state to the UI state and keeps the message id; the exhaustive
 * when never yields Prepared.
 */
package drug.vokrug.messaging.messagetotop.domain.model

object MessageToTopStateConverter {

    fun fromActivatedState(state: ChatMessageToTopActivatedState): ChatMessageToTopState {
        return when (state) {
            is ChatMessageToTopActivatedState.Activated -> ChatMessageToTopState.Activated(state.messageId)
            ChatMessageToTopActivatedState.Inactive -> ChatMessageToTopState.Inactive
        }
    }
}
