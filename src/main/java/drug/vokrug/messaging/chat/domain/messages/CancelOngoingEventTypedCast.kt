package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent

/**
 * Has the same shape as TypingEventCast and RecordingEventCast, but returns the base event type.
 */
object CancelOngoingEventTypedCast : (IConversationEvent) -> IConversationEvent {
    // Generic template of a reified cast; only its inlined copies do real work
    override fun invoke(it: IConversationEvent) = TODO()
}
