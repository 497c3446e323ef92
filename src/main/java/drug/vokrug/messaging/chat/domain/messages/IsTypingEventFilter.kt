/*
 * Type check that passes only TypingChatEvent instances, for use ahead of TypingEventCast.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent

object IsTypingEventFilter : (IConversationEvent) -> Boolean {
    override fun invoke(it: IConversationEvent) = it is TypingChatEvent
}
