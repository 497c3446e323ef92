/*
 * Narrows a conversation event to DeleteChatMessageEvent, throwing ClassCastException for any
 * other type, so it should follow DeleteMessageEventFilter.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.DeleteChatMessageEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent

object DeleteMessageEventCast : (IConversationEvent) -> DeleteChatMessageEvent {
    override fun invoke(it: IConversationEvent): DeleteChatMessageEvent {
        return it as DeleteChatMessageEvent
    }
}
