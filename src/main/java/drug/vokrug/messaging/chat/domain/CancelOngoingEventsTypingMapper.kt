/*
 * Casts a conversation event to TypingChatEvent; other types throw ClassCastException, so filter
 * by type first.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

private object CancelOngoingEventsTypingMapper : Function<IConversationEvent, TypingChatEvent> {
    override fun apply(it: IConversationEvent) = it as TypingChatEvent
}
