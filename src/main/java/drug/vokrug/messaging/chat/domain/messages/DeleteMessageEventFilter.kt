/*
 * Keeps only delete-message events, and is meant to run before DeleteMessageEventCast so that the
 * cast never fails.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.DeleteChatMessageEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent

object DeleteMessageEventFilter : (IConversationEvent) -> Boolean {
    override fun invoke(it: IConversationEvent): Boolean {
        return it is DeleteChatMessageEvent
    }
}
