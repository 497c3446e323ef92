/*
 * Passes only RecordingChatEvent instances, so a later cast to that type cannot fail.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

private object CancelOngoingEventsRecordingPredicate : Predicate<IConversationEvent> {
    override fun test(it: IConversationEvent) = it is RecordingChatEvent
}
