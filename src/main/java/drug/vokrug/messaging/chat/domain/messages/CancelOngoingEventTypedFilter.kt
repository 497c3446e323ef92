package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent

/**
 * Has the same (IConversationEvent) -> Boolean shape as IsTypingEventFilter and
 * IsRecordingEventFilter.
 */
object CancelOngoingEventTypedFilter : (IConversationEvent) -> Boolean {
    // Generic template of a reified type check; only its inlined copies do real work
    override fun invoke(it: IConversationEvent) = TODO()
}
