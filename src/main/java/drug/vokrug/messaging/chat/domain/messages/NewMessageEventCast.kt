/*
 * Turns an IConversationEvent into a NewMessageEvent with an unchecked cast. Any other event type
 * throws ClassCastException, so inputs should first pass NewMessageEventFilter.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent

internal object NewMessageEventCast : (IConversationEvent) -> NewMessageEvent {
    override fun invoke(it: IConversationEvent): NewMessageEvent {
        return it as NewMessageEvent
    }
}
