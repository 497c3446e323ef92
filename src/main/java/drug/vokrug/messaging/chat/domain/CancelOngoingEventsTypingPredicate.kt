/*
 * Passes only TypingChatEvent instances, so a later cast to that type cannot fail.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Predicate

private object CancelOngoingEventsTypingPredicate : Predicate<IConversationEvent> {
    override fun test(it: IConversationEvent) = it is TypingChatEvent
}
