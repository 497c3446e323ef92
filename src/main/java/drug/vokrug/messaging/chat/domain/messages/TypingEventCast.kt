/*
 * Narrows a conversation event to TypingChatEvent, throwing ClassCastException for any other type.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent

object TypingEventCast : (IConversationEvent) -> TypingChatEvent {
    override fun invoke(it: IConversationEvent) = it as TypingChatEvent
}
