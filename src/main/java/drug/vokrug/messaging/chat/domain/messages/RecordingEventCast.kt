/*
 * Narrows a conversation event to RecordingChatEvent, throwing ClassCastException for any other
 * type.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent

object RecordingEventCast : (IConversationEvent) -> RecordingChatEvent {
    override fun invoke(it: IConversationEvent) = it as RecordingChatEvent
}
