/*
 * Casts a conversation event to RecordingChatEvent; any other type throws ClassCastException, so
 * filter by type first.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

private object CancelOngoingEventsRecordingMapper : Function<IConversationEvent, RecordingChatEvent> {
    override fun apply(it: IConversationEvent) = it as RecordingChatEvent
}
